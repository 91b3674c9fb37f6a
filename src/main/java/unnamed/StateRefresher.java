package unnamed;

import android.content.Context;

/**
 * Makes the running service match the gesture control switch (CacheKeys.GESTURE_CONTROL_ENABLED,
 * on by default): starts its NavigationService when the switch is on, stops it when off. Does
 * nothing while no accessibility service is connected.
 */
public class StateRefresher {

    public static void refresh(Context context) {
        AppContext service = AppContext.instance;
        if (service == null || !service.isRunning() || service.getController() == null) {
            return;
        }
        boolean on = PrefsStore.getDefaultInstance(context).getBoolean(CacheKeys.GESTURE_CONTROL_ENABLED, true);
        if (on && !NavigationService.isEnabled()) {
            service.getController().start();
        } else if (!on && NavigationService.isEnabled()) {
            service.getController().stop();
        }
    }
}
