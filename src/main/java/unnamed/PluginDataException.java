package unnamed;

/**
 * A plugin or shortcut request whose extras cannot be read: missing bundle, unknown target or
 * action.
 */
public class PluginDataException extends Exception {
    public PluginDataException() {
        super();
    }

    public PluginDataException(String message) {
        super(message);
    }

    public PluginDataException(Throwable cause) {
        super(cause);
    }
}
