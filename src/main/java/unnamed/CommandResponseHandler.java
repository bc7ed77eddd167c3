package unnamed;

/**
 * Callbacks of one CommandExecutor run, all on the main thread: onStart, onProgress for every
 * output line, onSuccess or onFailure with the whole output, then onFinish. Each does nothing
 * until overridden.
 */
public class CommandResponseHandler {

    public void onStart() {
    }

    public void onProgress(String line) {
    }

    public void onSuccess(String output) {
    }

    public void onFailure(String output) {
    }

    public void onFinish() {
    }
}
