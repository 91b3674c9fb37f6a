package unnamed;

/**
 * A piece of work that is posted to a Handler and knows whether it is still waiting to run. Post
 * the runnable from schedule(); remove it with the runnable from cancel().
 * When it runs it first clears the waiting flag, then calls execute.
 */
public abstract class PendingTask {

    public boolean pending;

    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            pending = false;
            execute();
        }
    };

    public abstract void execute();

    public boolean isPending() {
        return pending;
    }

    /**
     * Marks the task as waiting and returns the runnable to post.
     */
    public Runnable schedule() {
        pending = true;
        return runnable;
    }

    /**
     * Marks the task as no longer waiting and returns the runnable to remove.
     */
    public Runnable cancel() {
        pending = false;
        return runnable;
    }
}
