package unnamed;

/**
 * Stand-in for the root shell that SystemAction's actions run in. A root shell is a capability of
 * the device, not of this app; this stand-in has none, so it reports every start as failed (no
 * root) and runs no command.
 */
public class ActionRunner {

    /**
     * Hears how the shell started and how its commands ended.
     */
    public interface Listener {
        void onExecute(ActionRunner runner, boolean success, TaggedResult result);

        void onResult(ActionRunner runner, String extra, boolean success, TaggedResult result);
    }

    public final Listener listener;

    public ActionRunner(Listener listener) {
        this.listener = listener;
    }

    /**
     * Opens the shell; without root, the listener hears at once that it failed.
     */
    public void start(Listener listener, TaggedResult result) {
        listener.onExecute(this, false, result);
    }

    /**
     * Runs the command for an action key; without a shell it fails.
     */
    public void requestAction(String key, Listener listener, TaggedResult result) {
        listener.onResult(this, key, false, result);
    }

    /**
     * Writes a command to the shell; without a shell nothing runs.
     */
    public void reportMessage(String command) {
    }
}
