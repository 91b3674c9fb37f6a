package unnamed;

/**
 * An action that cannot be built from what it was given (an unknown code, a bad intent URI).
 */
public class ShortcutException extends ActionNotFoundException {

    public ShortcutException(String message) {
        super(message);
    }
}
