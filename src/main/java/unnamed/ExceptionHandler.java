/*
 * Declares a handler that receives a Throwable together with the ExecutionContext it arose in, and
 * is itself an ExecutionContext element. The nested DefaultExceptionHandler singleton, exposed as
 * DEFAULT_HANDLER, is a ContextKey typed to ExceptionHandler.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends ExecutionContext.ContextElement {
    void handleException(ExecutionContext app, Throwable t) throws IllegalAccessException, InvocationTargetException;

    DefaultExceptionHandler DEFAULT_HANDLER = DefaultExceptionHandler.INSTANCE;

    final class DefaultExceptionHandler implements ExecutionContext.ContextKey<ExceptionHandler> {
        public static final DefaultExceptionHandler INSTANCE = new DefaultExceptionHandler();
    }
}
