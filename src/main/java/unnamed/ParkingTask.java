package unnamed;

import java.util.concurrent.locks.LockSupport;

/**
 * Event loop bound to a thread that is woken by unparking it.
 */

public abstract class ParkingTask extends EventLoopBase {

    /**
     * Delayed tasks are not kept by this loop; the shared background loop runs them at the given
     * time.
     */
    public void reschedule(long when, ScheduledEventLoop.DelayedTask task) {
        // hands the delayed task over to the shared background loop
        BackgroundLoop.INSTANCE.schedule(when, task);
    }

    /**
     * Wakes the thread running this loop unless it is the current thread.
     **/
    public final void wakeThread() {
        final Thread thread = getThread();
        // Skipped from the loop's own thread, which is already running; the hook runs only before
        // a real unpark.
        if (Thread.currentThread() != thread) {
            LoopHooks.onUnpark();
            LockSupport.unpark(thread);
        }
    }

    public abstract Thread getThread();
}
