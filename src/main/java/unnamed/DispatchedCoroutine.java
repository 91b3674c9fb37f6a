/*
 * Resumes a continuation at most once, using an int decision field changed by compare-and-set.
 * Resuming from state 0 switches it to 2 and stops there, state 1 sends the recovered result
 * through resumeCancellableWith, and a second resume throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DispatchedCoroutine<T> extends ContinuationBase<T> {
   public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
           DispatchedCoroutine.class, "_decision");
   private volatile int _decision;

   @Override
   public void resume(Object value) {
      this.resumeWith(value);
   }

    @Override
    public void resumeWith(Object result) {
      // When tryResume wins the change from 0 to 2, nothing more is done here. Otherwise the state
      // was 1, and the result goes to the intercepted continuation.
      if (this.tryResume()) {
         return;
      }

      CancellableResume.resumeCancellableWith(ContinuationInterceptors.intercepted(super.continuation), ResultRecovery.recoverResult(result, super.continuation), null, 2, null);
   }

   /**
    * Loops until the compare-and-set from 0 to 2 succeeds or it sees a non-zero state. State 2
    * means this object was already resumed, so it throws.
    */
   public final boolean tryResume() {
      do {
         int decision = this._decision;
         if (decision != 0) {
            if (decision != 1) {
               throw new IllegalStateException("Already resumed");
            }

            return false;
         }
      } while (!DECISION_UPDATER.compareAndSet(this, 0, 2));

      return true;
   }
}
