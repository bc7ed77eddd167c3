/*
 * Runs ffmpeg-style commands through CommandExecutor under Robolectric, with a handler that
 * records every callback in order, and checks that order, the progress lines and the outcome. A
 * second command is refused while one is running, and a bad input is reported through onFailure
 * just before onFinish.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommandExecutorTest {

    /** Records every callback, in order, as "name" or "name:argument". */
    private static final class Recorder extends CommandResponseHandler {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onProgress(String line) {
            calls.add("progress:" + line);
        }

        @Override
        public void onSuccess(String output) {
            calls.add("success:" + output);
        }

        @Override
        public void onFailure(String output) {
            calls.add("failure:" + output);
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }

        /**
         * Robolectric's main looper runs posted work only when idled, so this idles it and sleeps
         * 20 ms in turn until "finish" is recorded or 20 seconds pass; on timeout the last call
         * isn't "finish" and the assertion fails.
         */
        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            while (!calls.contains("finish") && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("finish", calls.get(calls.size() - 1));
        }
    }

    private final CommandExecutor executor = CommandExecutor.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void runsFfmpegReportingProgressAndSuccess() throws Exception {
        Recorder recorder = new Recorder();
        // -re reads the two-second test source at its own rate, so the command lasts about two
        // seconds and is still running when the second execute is tried.
        executor.execute(new String[] {"-re", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10",
                "-f", "null", "-"}, recorder);
        try {
            executor.execute(new String[] {"-version"}, new Recorder());
            // Reached only if execute returns without throwing CommandRunningException.
            fail("a second command ran while the first did");
        } catch (CommandRunningException expected) {
        }

        recorder.await();

        assertEquals("start", recorder.calls.get(0));
        assertTrue(recorder.calls.stream().anyMatch(call -> call.startsWith("progress:frame=")));
        // Index size - 2 is the call just before the final "finish".
        assertTrue(recorder.calls.get(recorder.calls.size() - 2).startsWith("success:"));
    }

    @Test
    public void reportsFailureOfABadCommand() throws Exception {
        Recorder recorder = new Recorder();

        executor.execute(new String[] {"-i", "/nowhere/clip.mp4", "-f", "null", "-"}, recorder);
        recorder.await();

        String failure = recorder.calls.get(recorder.calls.size() - 2);
        // The failure output is expected to name the input path, since that input can't be opened.
        assertTrue(failure, failure.startsWith("failure:") && failure.contains("/nowhere/clip.mp4"));
    }
}
