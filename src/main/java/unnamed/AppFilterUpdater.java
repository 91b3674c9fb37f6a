package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;

import java.util.Set;

/**
 * Limits the accessibility events the service receives to the allowed apps
 * (MarkerKeys.allowedAppsKey); an empty set lifts the limit.
 */
public class AppFilterUpdater {

    public static void update(Context context) {
        if (!(context instanceof AppContext)) return;
        AppContext service = (AppContext) context;
        AccessibilityServiceInfo info = service.getServiceInfo();
        if (info == null) return;
        Set<String> apps = PrefsStore.getDefaultInstance(context).getStringSetOrEmpty(MarkerKeys.allowedAppsKey);
        info.packageNames = apps.isEmpty() ? null : apps.toArray(new String[0]);
        service.setServiceInfo(info);
    }
}
