/*
 * Unchecked exception that carries either a message or a wrapped cause, never both.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(String msg) {
        super(msg);
    }

    public AppRuntimeException(Throwable throwable) {
        super(throwable);
    }
}
