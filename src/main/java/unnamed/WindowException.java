package unnamed;

/**
 * A call to the system window manager failed.
 */
public class WindowException extends Exception {
    public WindowException() {
        super();
    }
}
