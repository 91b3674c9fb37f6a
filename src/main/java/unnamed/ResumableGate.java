/*
 * A one-shot latch: tryResume atomically flips _resumed from 0 to 1. Only the first caller gets
 * true; every later call gets false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumableGate extends CompletedExceptionally {

    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(ResumableGate.class, "_resumed");
    private volatile int _resumed = 0;

    protected ResumableGate() {
        super(null, false);
    }

    public final boolean tryResume() {
        return (RESUMED_UPDATER.compareAndSet(this, 0, 1));
    }
}
