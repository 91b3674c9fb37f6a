/*
 * Decides whether an edge overlay is disabled and stores that decision as the OVERLAY_DISABLED
 * preference. The flag is true when state is nonzero, the host's mode is 2, an activity start has
 * been seen since the last package switch, or shouldBlock holds for the current package. The event
 * handlers and setters that change these inputs rewrite the flag. State 4 is time-limited:
 * setStateDelayed schedules stateTimeout on the handler, which later resets it to 0.
 */
package unnamed;

import android.os.Handler;

import java.util.Collection;
import java.util.HashSet;

public class ServiceStateController  implements ForegroundAppTracker.ActivityListener {
    /**
     * Zero means no state. The handlers reset 1 and 2 on a package switch, 1 on an activity
     * change, 3 in clearPending, and 4 after the delay.
     */
    public int state;
    public HashSet<String> blockedPackages = new HashSet<>();
    public boolean enabled, active, connected;
    public final EdgeOverlayController host;

    public final Handler handler = new Handler();
    public final PendingTask stateTimeout = new PendingTask() {
        @Override
        public void execute() {
            // The timeout resets only state 4 and then recomputes the flag.
            if (state == 4) {
                state = 0;
                host.getPreferences().threadEditor().putBoolean(CacheKeys.OVERLAY_DISABLED, isStateSet() || host.getMode() == 2 || isConnected() || shouldBlock()).apply();
            }
        }
    };

    public ServiceStateController(EdgeOverlayController service) {
        host = service;
    }

    @Override
    public void onPackageSwitched(String oldPkg, String newPkg) {
        if (state == 2 || state == 1)
            state = 0;
        // A package switch clears connected, so an activity start counts only until the next
        // switch.
        connected = false;
        host.getPreferences().threadEditor().putBoolean(CacheKeys.OVERLAY_DISABLED, isStateSet() || host.getMode() == 2 || isConnected() || shouldBlock()).apply();
    }

    @Override
    public void onActivityStarted(String className, String packageName) {
        connected = true;
        host.getPreferences().threadEditor().putBoolean(CacheKeys.OVERLAY_DISABLED, isStateSet() || host.getMode() == 2 || isConnected() || shouldBlock()).apply();
    }

    @Override
    public void onActivityChanged(String className, String packageName) {
        if (state == 1) {
            state = 0;
            host.getPreferences().threadEditor().putBoolean(CacheKeys.OVERLAY_DISABLED, isStateSet() || host.getMode() == 2 || isConnected() || shouldBlock()).apply();
        }
    }

    /**
     * With enabled set, every package is blocked except the one named by the StringDecoder value
     * and the listed ones, unless active is set and the keyboard is showing. With enabled clear,
     * only listed packages are blocked.
     */
    public boolean shouldBlock() {
        String pckg = host.getService().getCurrentPackage();
        if (enabled)
            return (!active || !host.getService().getOverlayController().isKeyboardVisible())
                    && !StringDecoder.decode(-78259143598255L).equals(pckg)
                    && !blockedPackages.contains(pckg);
        else
            return blockedPackages.contains(pckg);
    }

    public void clearPending() {
        if (state == 3)
            state = 0;
        host.getPreferences().threadEditor().putBoolean(CacheKeys.OVERLAY_DISABLED, isStateSet() || host.getMode() == 2 || isConnected() || shouldBlock()).apply();
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * A null collection gives an empty set. Otherwise the packages are copied into a new set, so
     * later changes to the caller's collection do not affect blocking.
     */
    public ServiceStateController setBlockedPackages(Collection<? extends String> packages) {
        if (packages == null)
            blockedPackages = new HashSet<>();
        else
            blockedPackages = new HashSet<>(packages);
        return this;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ServiceStateController setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isReady() {
        return enabled && active;
    }

    public void refreshIfReady() {
        if (isReady())
            host.getPreferences().threadEditor().putBoolean(CacheKeys.OVERLAY_DISABLED, isStateSet() || host.getMode() == 2 || isConnected() || shouldBlock()).apply();
    }

    public ServiceStateController refresh() {
        host.getPreferences().threadEditor().putBoolean(CacheKeys.OVERLAY_DISABLED, isStateSet() || host.getMode() == 2 || isConnected() || shouldBlock()).apply();
        return this;
    }

    public boolean isStateSet() {
        return state != 0;
    }

    public void setStateDelayed(int state, long delay) {
        // Any pending timeout is cancelled first, so only the latest state 4 call times out; other
        // states stay until an event resets them.
        handler.removeCallbacks(stateTimeout.cancel());
        this.state = state;
        if (state == 4)
            handler.postDelayed(stateTimeout.schedule(), delay);
        host.getPreferences().threadEditor().putBoolean(CacheKeys.OVERLAY_DISABLED, isStateSet() || host.getMode() == 2 || isConnected() || shouldBlock()).apply();
    }

    public final void update() {
        host.getPreferences().threadEditor().putBoolean(CacheKeys.OVERLAY_DISABLED, isStateSet() || host.getMode() == 2 || isConnected() || shouldBlock()).apply();
    }
}
