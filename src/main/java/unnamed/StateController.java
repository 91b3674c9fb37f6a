/*
 * Tracks a numeric state from 1 to 7, an argument and an optional pending entry, on top of a
 * current entry looked up by session from a provider the subclass creates. transition validates
 * and records the state. Entering state 5 posts the task on the handler after the given delay;
 * when the task runs, it resets to state 1 and calls onStateChanged. A new transition first
 * cancels a task still pending. Subclasses implement createProvider, which the constructor calls
 * before subclass fields are set, and onStateChanged.
 */
package unnamed;

import android.os.Handler;

public abstract class StateController<H, S extends PersistentEntry, P extends PersistentEntryMap<S>> {

    public final Handler handler = new Handler();
    public final PendingTask task = new PendingTask() {
        @Override
        public void execute() {
            reset();
            onStateChanged();
        }
    };
    public final H host;
    public final P provider;
    public S current;
    public S pending;
    /**
     * State starts at 1, the same value reset restores.
     */
    public int state = 1, arg = 0;

    public StateController(H host, String session) {
        this.host = host;
        this.provider = createProvider();
        current = provider.find(session);
    }

    public final void switchSession(String session) {
        provider.reset();
        current = provider.find(session);
    }

    public abstract void onStateChanged();

    public abstract P createProvider();

    public S getCurrent() {
        return current;
    }

    /**
     * Only state 2 is cleared here; other states are left as they are.
     */
    public void resetIfBusy() {
        if (state == 2) {
            reset();
            onStateChanged();
        }
    }

    public int getState() {
        return state;
    }

    public boolean isValidState(int state) {
        return state >= 1 && state <= 7;
    }

    public final P getProvider() {
        return provider;
    }

    public void transition(int toState, int arg, long delay, S pending) {

        if (!isValidState(toState))
            throw new UnsupportedOperationException(StringDecoder.decode(-78181834186927L) + toState);

        if (task.isPending())
            handler.removeCallbacks(task.cancel());

        state = toState;
        this.arg = arg;
        this.pending = pending;

        if (toState == 5) {
            Runnable runnable = task.schedule();
            handler.postDelayed(runnable, delay);
        }
    }

    public void reset() {
        state = 1;
        arg = 0;
        pending = null;
    }

    /**
     * Returns true when the given entry is the same object already held, and false when it
     * differs.
     */
    public boolean setCurrent(S profile) {
        boolean dirty = current == profile;
        current = profile;
        return dirty;
    }

    public void reload(String session) {
        provider.load();
        current = provider.find(session);
        onStateChanged();
    }

    public void startTransition(int toState, long delay, S pending) {
        transition(toState, 1, delay, pending);
    }

    public int getArg() {
        return arg;
    }

    public <M extends StateController> M switchTo(String session) {
        switchSession(session);

        onStateChanged();

        return (M) this;
    }

    public final H getHost() {
        return host;
    }

    public S getActive() {
        // A pending entry set by transition overrides the current one until reset clears it.
        return pending != null ? pending : current;
    }
}
