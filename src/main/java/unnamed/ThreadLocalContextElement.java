/*
 * A continuation wrapper that saves thread context state in a per-thread slot and restores the
 * thread's context around resuming the wrapped continuation. setState stores a context and value
 * pair, and afterResume first restores any pair left there and clears it. afterResume then
 * switches the thread context to the completion's context, resumes, and in a finally block
 * switches it back. removeIfPresent clears the slot and reports whether it held anything, and
 * afterResume uses that to decide whether to restore.
 */
package unnamed;

/**
 * Continuation wrapper that keeps saved thread-context state in a thread local and restores
 * the thread context around resuming the wrapped continuation.
 */
public final class ThreadLocalContextElement<T> extends ContinuationBase<T> {
    
    public ThreadLocal<ContextState<CoroutineContext, Object>> threadLocal;

    @Override
    public void afterResume(Object result) {
        ThreadLocalContextElement clean = null;
        ContextState<CoroutineContext, Object> oldState = threadLocal.get();
        // A state left by setState is restored and cleared before the resume, so it is applied
        // only once.
        if (oldState != null) {
            ThreadContexts.restore(oldState.getContext(), oldState.getValue());
            threadLocal.set(null);
        }
        Object result1 = ResultState.recoverResult(result, continuation);
        Continuation<T> completion = continuation;
        CoroutineContext context = completion.getContext();
        Object oldValue = ThreadContexts.updateThreadContext(context, null);
        // When the update reports no previous value (UNDEFINED), clean stays null and the finally
        // block always restores.
        if (oldValue != ThreadContexts.UNDEFINED) {
            ThreadLocalContextElement<?> undispatchedCoroutine =
                    UndispatchedCompletion.create(completion, context, oldValue);
            clean = undispatchedCoroutine;
        }
        try {
            continuation.resumeWith(result1);
            UnitObject unitObject = UnitObject.INSTANCE;
        } finally {
            // Restores when no element was created, or when the created element still held state,
            // which removeIfPresent then clears. If its slot was already empty, the restore is
            // skipped.
            if (clean == null || clean.removeIfPresent()) {
                ThreadContexts.restore(context, oldValue);
            }
        }
    }
    
    
    /**
     * Returns true only when a state was present, and clears it in that case.
     */
    public final boolean removeIfPresent() {
        if (threadLocal.get() == null) {
            return false;
        }
        threadLocal.set(null);
        return true;
    }
    
    public final void setState(CoroutineContext context, Object state) {
        ContextState<CoroutineContext, Object> stateHolder = ContextStates.of(context, state);
        threadLocal.set(stateHolder);
    }
}
