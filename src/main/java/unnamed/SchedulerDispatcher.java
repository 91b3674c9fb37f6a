/*
 * Keeps the pool settings it was built with and one scheduler created from them in the
 * constructor, and forwards tasks to that scheduler.
 */
package unnamed;

public class SchedulerDispatcher extends CloseableResource {

    public final int corePoolSize;
    public final int maximumPoolSize;
    public final long keepAliveNanos;
    public final String schedulerName;
    public kotlinx.coroutines.scheduling.mu scheduler;

    public SchedulerDispatcher(int corePoolSize,
                               int maximumPoolSize,
                               long keepAliveNanos,
                               String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maximumPoolSize = maximumPoolSize;
        this.keepAliveNanos = keepAliveNanos;
        this.schedulerName = schedulerName;
        // Must run after the four fields above are assigned, since createScheduler reads them.
        this.scheduler = createScheduler();
    }

    public final void dispatchTask(Runnable runnable, Completion taskContext, boolean fair) {
        // Passes the task context and fairness flag through unchanged.
        this.scheduler.x(runnable, taskContext, fair);
    }

    @Override
    public void dispatch(b0 context, Runnable runnable) {
        // The context argument is ignored; only the runnable is handed on through the static o of
        // the scheduler class.
        kotlinx.coroutines.scheduling.mu.o(scheduler, runnable, null, false, 6, null);
    }

    public final kotlinx.coroutines.scheduling.mu createScheduler() {
        return new kotlinx.coroutines.scheduling.mu(this.corePoolSize, this.maximumPoolSize, this.keepAliveNanos, this.schedulerName);
    }

}
