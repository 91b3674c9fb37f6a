package unnamed;

import java.io.Serializable;

public abstract class BaseContinuationImpl implements Continuation<Object>, StackFrame, Serializable {
    public final Continuation<Object> completion;

    public BaseContinuationImpl(Continuation<Object> continuation) {
        this.completion = continuation;
    }

    public Continuation<UnitObject> create(Object obj, Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override // unnamed.StackFrame
    public StackFrame getCallerFrame() {
        Continuation<Object> continuation = this.completion;
        // Callers get null when the completion is not a StackFrame.
        if (!(continuation instanceof StackFrame)) {
            continuation = null;
        }
        return (StackFrame) continuation;
    }

    public final Continuation<Object> getCompletion() {
        return this.completion;
    }

    public StackTraceElement getStackTraceElement() {
        return ContinuationStackTraces.of(this);
    }

    public abstract Object invokeSuspend(Object obj);

    public void releaseIntercepted() {
    }

    /**
     * Walks the completion chain in a loop rather than recursing, so a long chain of finished
     * steps does not deepen the Java stack. Each step's return value or thrown exception is
     * wrapped as the result for the next step. The first completion that is not a BaseContinuationImpl
     * receives the final result.
     */
    @Override
    public final void resumeWith(Object result) {
        Continuation continuation = this;
        Object obj = result;
        do {
            ResumeProbe.onResume(continuation);
            BaseContinuationImpl baseContinuationImpl = (BaseContinuationImpl) continuation;
            continuation = baseContinuationImpl.completion;
            try {
                Object invokeSuspend = baseContinuationImpl.invokeSuspend(obj);
                // the invoked step suspended and will resume later on its own
                if (invokeSuspend == SuspendIntrinsics.getSuspendedMarker()) {
                    return;
                }
                obj = Result.wrap(invokeSuspend);
            } catch (Throwable th) {
                obj = Result.wrap(Failures.createFailure(th));
            }
            // Reached only once the step has a result, never after a suspension, which returns
            // early above.
            baseContinuationImpl.releaseIntercepted();
        } while (continuation instanceof BaseContinuationImpl);
        continuation.resumeWith(obj);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Continuation at ");
        Object stackTraceElement = getStackTraceElement();
        // Falls back to the class name when no stack trace element is available.
        if (stackTraceElement == null) {
            stackTraceElement = getClass().getName();
        }
        sb.append(stackTraceElement);
        return sb.toString();
    }
}
