/*
 * Keeps one shared executor for the process. execute marks it busy, posts onStart and starts a
 * thread. That thread puts ffmpeg in front of the arguments and runs the process with standard
 * error merged into standard output. Each output line goes back through the main-thread Handler,
 * followed by onSuccess or onFailure and then onFinish. The busy flag is cleared on the main
 * thread between those last two callbacks, so a new execute throws if called from onSuccess or
 * onFailure but is accepted from onFinish.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * Runs ffmpeg with the given arguments, one command at a time, on a background thread, and
 * reports to a CommandResponseHandler on the main thread.
 */
public class CommandExecutor {

    private static CommandExecutor instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    private CommandExecutor() {
    }

    /**
     * The context is not used. The instance is created lazily, under the class lock, on the first
     * call.
     */
    public static synchronized CommandExecutor getInstance(Context context) {
        if (instance == null) {
            instance = new CommandExecutor();
        }
        return instance;
    }

    /**
     * The check and the set of running happen under the instance lock, so two callers can't both
     * start a command.
     */
    public synchronized void execute(String[] args, CommandResponseHandler handler) throws CommandRunningException {
        if (running) {
            throw new CommandRunningException("A command is already running");
        }
        running = true;
        // onStart is posted before the thread exists, so it is queued ahead of every progress line
        // the thread posts later.
        mainHandler.post(handler::onStart);
        new Thread(() -> run(args, handler)).start();
    }

    private void run(String[] args, CommandResponseHandler handler) {
        String[] command = new String[args.length + 1];
        command[0] = "ffmpeg";
        System.arraycopy(args, 0, command, 1, args.length);
        StringBuilder output = new StringBuilder();
        boolean success = false;
        try {
            Process process = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true).start();
            // Closes the child's standard input at once, so it reads end of stream instead of
            // waiting on input.
            process.getOutputStream().close();
            // readLine also splits on '\r', which ends ffmpeg's progress lines.
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // Copies the line into an effectively final local so the posted lambda can capture
                // it.
                String progressLine = line;
                output.append(line).append('\n');
                mainHandler.post(() -> handler.onProgress(progressLine));
            }
            // Only exit code 0 counts as success. An IOException adds its message to the output,
            // and an interrupt leaves success false, so both end in onFailure.
            success = process.waitFor() == 0;
        } catch (IOException e) {
            output.append(e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        boolean succeeded = success;
        mainHandler.post(() -> {
            if (succeeded) {
                handler.onSuccess(output.toString());
            } else {
                handler.onFailure(output.toString());
            }
            // Cleared before onFinish, so a command can be chained from onFinish.
            running = false;
            handler.onFinish();
        });
    }
}
