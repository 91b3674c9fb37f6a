/*
 * Attaches a holder to a ViewGroup through a tag under a fixed key, so that a deferred Runnable
 * runs only while that holder is still the one attached.
 */
package unnamed;

import android.view.ViewGroup;

public class PendingActionHolder {
    public Runnable pendingAction;
    public ViewGroup group;

    public static void setHolder(ViewGroup group, PendingActionHolder holder) {
        group.setTag(JoinRequestIds.joinRequestPages, holder);
    }

    public static PendingActionHolder getHolder(ViewGroup group) {
        return (PendingActionHolder) group.getTag(JoinRequestIds.joinRequestPages);
    }

    public void runPendingAction() {
        // A holder that a later setHolder call on the same group has replaced no longer runs its
        // action.
        boolean shouldRun = getHolder(group) == this;
        if (shouldRun && pendingAction != null) {
            pendingAction.run();
        }
    }
}
