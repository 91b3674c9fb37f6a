package unnamed;

import android.content.Context;

/**
 * Two device checks NavigationService asks for; the others it takes from DisplayUtils.
 */
public class DeviceUtils {

    /**
     * True when the navigation bar is not a horizontal bar along the bottom.
     */
    public static boolean isNavigationOnSide(Context context) {
        return !DisplayUtils.isLandscape(context);
    }

    /**
     * True when the accessibility events are limited to the allowed apps.
     */
    public static boolean isAppFilterActive(Context context) {
        return !PrefsStore.getDefaultInstance(context).getStringSetOrEmpty(MarkerKeys.allowedAppsKey).isEmpty();
    }
}
