/*
 * Keeps one overlay controller per bar id and forwards the service's events to every controller.
 * The constructor and updateBlockedApps bring the map in line with a given id set. Ids that are
 * gone are removed and disabled, and new ids get a controller that is created and shown. Every
 * forwarding method loops over a copy of the controllers, so a callback that changes the map does
 * not disturb the loop. allowedApps is only stored here, through setAllowedApps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one EdgeOverlayController per stored bar id (the bar's preference file name) and forwards
 * the service's events to each. A bar of type 2 is freely placed (SwipeGestureHandler); any other
 * is an edge bar (FloatingButtonLayout).
 */
public class NavigationManager {

    public final NavigationService service;
    /**
     * A LinkedHashMap keeps ids in the order they were first added, and events reach the bars in
     * that order.
     */
    public final LinkedHashMap<String, EdgeOverlayController> controllers = new LinkedHashMap<>();
    public List<String> allowedApps = new ArrayList<>();

    public NavigationManager(Set<String> barIds, NavigationService service) {
        this.service = service;
        // The map is still empty at this point, so this call creates and shows a controller for
        // every given id.
        updateBlockedApps(barIds, service);
    }

    public EdgeOverlayController createController(String barId) {
        // A bar with no stored type reads as 1, so it gets an edge bar.
        if (PrefsStore.getInstance(service.getContext(), barId).getInt(CacheKeys.BAR_TYPE, 1) == 2) {
            return new SwipeGestureHandler(service, barId);
        }
        return new FloatingButtonLayout(service, barId);
    }

    /**
     * Removes the controllers of ids no longer stored, and creates and shows those of new ids.
     */
    public void updateBlockedApps(Collection<String> barIds, NavigationService service) {
        // Removing through the iterator lets stale entries go during the loop. Example: with
        // controllers for a and b and ids {b, c}, a is disabled and dropped, b is kept as it is,
        // and c is created.
        for (Iterator<Map.Entry<String, EdgeOverlayController>> it = controllers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, EdgeOverlayController> entry = it.next();
            if (barIds == null || !barIds.contains(entry.getKey())) {
                entry.getValue().removeAndDisable();
                it.remove();
            }
        }
        // A null id set has already cleared every controller above, so nothing is added.
        if (barIds == null) return;
        for (String barId : barIds) {
            if (!controllers.containsKey(barId)) {
                // The value applyOverlayState returns is what gets stored for this id.
                controllers.put(barId, createController(barId).applyOverlayState());
            }
        }
    }

    /**
     * The list is a new copy, so callers may change the map while they loop over it.
     */
    public Collection<EdgeOverlayController> getControllers() {
        return new ArrayList<>(controllers.values());
    }

    /**
     * Returns null for an id that has no controller.
     */
    public SettingsListener findPlugin(String name) {
        return controllers.get(name);
    }

    public void setAllowedApps(List<String> apps) {
        // The given list itself is kept, not a copy, so later changes to it show here.
        allowedApps = apps;
    }

    /**
     * True when any bar has the action stored for one of its gestures.
     */
    public boolean isEnabledFor(NavAction action) {
        for (EdgeOverlayController controller : getControllers()) {
            // The loop stops at the first bar that can perform the action.
            if (controller.canPerformAction(action)) return true;
        }
        return false;
    }

    public void release() {
        // Every controller is disabled before the map is cleared, so no overlay is left on screen
        // without an owner.
        for (EdgeOverlayController controller : getControllers()) {
            controller.removeAndDisable();
        }
        controllers.clear();
    }

    /**
     * Builds every shown bar's window again.
     */
    public void reload() {
        for (EdgeOverlayController controller : getControllers()) {
            controller.refreshIfEnabled();
        }
    }

    public void refreshLayout() {
        for (EdgeOverlayController controller : getControllers()) {
            controller.onDisplayChanged();
        }
    }

    public void onWindowChanged(int width, int height) {
        for (EdgeOverlayController controller : getControllers()) {
            controller.onWindowChanged(width, height);
        }
    }

    public void onPackageSwitched(String packageName, String className) {
        for (EdgeOverlayController controller : getControllers()) {
            controller.onPackageSwitched(packageName, className);
        }
    }

    public void onActivityChanged(String packageName, String className) {
        for (EdgeOverlayController controller : getControllers()) {
            controller.onActivityChanged(packageName, className);
        }
    }

    public void onSystemPackageSwitched(String packageName, String className) {
        for (EdgeOverlayController controller : getControllers()) {
            // The service's system package switch reaches each controller as onActivityStarted.
            controller.onActivityStarted(packageName, className);
        }
    }

    public void onScreenOn() {
        for (EdgeOverlayController controller : getControllers()) {
            // Bars are hidden when the screen turns on and are shown again only by
            // onScreenUnlocked, so they stay hidden until the device is unlocked.
            controller.hideOverlay();
        }
    }

    public void onScreenUnlocked() {
        for (EdgeOverlayController controller : getControllers()) {
            controller.showOverlay();
        }
    }
}
