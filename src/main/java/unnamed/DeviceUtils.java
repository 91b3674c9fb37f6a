package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.Pair;

/**
 * The device checks NavigationService asks for; each is one of DisplayUtils' checks under the
 * name the service uses.
 */
public class DeviceUtils {

    public static Pair<String, SdkRequirement> resolveNavigationAction(NavigationService service, boolean action, SdkRequirement fallback) {
        return DisplayUtils.createLaunchPair(service, action, fallback);
    }

    /**
     * The navigation bar's size (its thickness is the smaller side); empty without a bar.
     */
    public static Point getScreenSize(Context context) {
        return DisplayUtils.getNavigationBarSize(context);
    }

    public static boolean hasNavigationBar(Context context) {
        return DisplayUtils.hasNavigationBar(context);
    }

    public static boolean hasOverlayPermission(Context context) {
        return DisplayUtils.canDrawOverlays(context);
    }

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
