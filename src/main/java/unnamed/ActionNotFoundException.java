package unnamed;

/**
 * A stored action value that names no known action.
 */
public class ActionNotFoundException extends Exception {

    public ActionNotFoundException(String message) {
        super(message);
    }
}
