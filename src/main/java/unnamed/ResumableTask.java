/*
 * Runs a suspended continuation as a scheduled task and hands it the outcome of the state this
 * task carries. run() casts getContinuation() to StateMachine, installs the thread context for its
 * element, and builds a cancellation, failure or success Outcome from getState() before resuming
 * the inner continuation. The thread context is then restored and hooks.afterTask() is called. A
 * throwable from the body or from afterTask goes through handleFatalException to the dispatcher's
 * exception handler. Subclasses supply the continuation and state and may override result
 * extraction and onCancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Task, which resumes a continuation with the state it carries.
 */
public abstract class ResumableTask<T> extends ScheduledTask {
    /**
     * Checked by DispatchMode.isCancellable in run() to decide whether the context's JobHandle is
     * consulted for cancellation.
     */
    public int resumeMode;

    public ResumableTask(int resumeMode) {
        this.resumeMode = resumeMode;
    }

    public abstract Resumable<T> getContinuation();

    public abstract Object getState();

    public void onCancellation(Object state, Throwable cause) {}

    /**
     * Returns quietly when both are null. When both are present, the afterTask failure is attached
     * as suppressed, and the body exception stays the cause.
     */
    public final void handleFatalException(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null) {
            return;
        }
        if (exception != null && finallyException != null) {
            Throwables.addSuppressed(exception, finallyException);
        }
        Throwable cause = exception == null ? finallyException : exception;
        CoroutineException reason = new CoroutineException("Fatal exception in coroutines machinery for " + this
                + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause);
        Dispatcher.handleException(getContinuation().context(), reason);
    }

    @Override
    public final void run() {
        // Captured before the outer try, so afterTask runs on both the fatal path and the normal
        // path.
        TaskHooks taskContext = this.hooks;
        try {
            StateMachine delegate = (StateMachine) getContinuation();
            Resumable continuation = delegate.continuation;
            Object countOrElement = delegate.countOrElement;
            ExecutionContext context = continuation.context();
            // The previous value is kept for the restore below; an undispatched completion is
            // looked up only when it is not NONE.
            Object oldValue = ThreadContexts.update(context, countOrElement);
            UndispatchedResume undispatchedCompletion;
            if (oldValue != ThreadContexts.NONE) {
                undispatchedCompletion = ContextHelpers.undispatchedFor(continuation, context, oldValue);
            } else {
                undispatchedCompletion = null;
            }
            try {
                ExecutionContext jobContext = continuation.context();
                Object state = getState();
                Throwable exception = extractError(state);
                JobHandle job;
                // The job is looked up only for a non-failure state in a cancellable mode. An
                // inactive job wins over success: onCancellation sees the state, and the result
                // becomes its cancellation exception.
                if (exception == null && DispatchMode.isCancellable(this.resumeMode)) {
                    job = jobContext.get(JobHandle.KEY);
                } else {
                    job = null;
                }
                Object result;
                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    onCancellation(state, cause);
                    result = Outcome.of(Failures.create(cause));
                } else if (exception != null) {
                    result = Outcome.of(Failures.create(exception));
                } else {
                    result = Outcome.of(getSuccessfulResult(state));
                }
                continuation.resume(result);
            } finally {
                // Restores the context unless an undispatched completion exists and its
                // clearThreadContext() returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContexts.restore(context, oldValue);
                }
            }
        } catch (Throwable fatalException) {
            // An afterTask failure is wrapped as an Outcome, so errorOf yields either it or null.
            Object resultFinally;
            try {
                taskContext.afterTask();
                resultFinally = Outcome.of(UnitObject.INSTANCE);
            } catch (Throwable e) {
                resultFinally = Outcome.of(Failures.create(e));
            }
            handleFatalException(fatalException, Outcome.errorOf(resultFinally));
            return;
        }
        Object resultFinally;
        try {
            taskContext.afterTask();
            resultFinally = Outcome.of(UnitObject.INSTANCE);
        } catch (Throwable e) {
            resultFinally = Outcome.of(Failures.create(e));
        }
        handleFatalException(null, Outcome.errorOf(resultFinally));
    }

    @SuppressWarnings("unchecked")
    public <T> T getSuccessfulResult(Object state) {
        return (T) state;
    }

    /**
     * Only a FailedCompletion yields its cause; any other state, null included, yields null and is
     * treated as success.
     */
    public Throwable extractError(Object state) {
        FailedCompletion completion = state instanceof FailedCompletion ? (FailedCompletion) state : null;
        return completion != null ? completion.cause : null;
    }
}
