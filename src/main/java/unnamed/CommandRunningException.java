package unnamed;

/**
 * Thrown by CommandExecutor.execute while an earlier command is still running.
 */
public class CommandRunningException extends Exception {

    public CommandRunningException(String message) {
        super(message);
    }
}
