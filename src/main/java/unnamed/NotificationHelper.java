/*
 * Wraps the system NotificationManager for one Context to report whether notifications are
 * enabled, and creates notification channels. The enabled check picks its path by SDK level: the
 * platform call on API 24 and up, a reflective AppOps query on 19 to 23, and a plain true below
 * 19. Channel creation is static, names each channel after the app name string, and does nothing
 * before API 26.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public final class NotificationHelper {
    public static final Object lock = new Object();
    public static final Object secondLock = new Object();
    public static Set<String> packages = new HashSet<>();
    public final Context context;
    public final NotificationManager notificationManager;

    /**
     * Holds calls that exist only from API 24, so callers must check the SDK level first.
     */
    public static class NotificationApi24 {
        public static int getImportance(NotificationManager notificationManager) {
            return notificationManager.getImportance();
        }

        public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
            return notificationManager.areNotificationsEnabled();
        }
    }

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) this.context.getSystemService("notification");
    }

    public static NotificationHelper from(Context context) {
        return new NotificationHelper(context);
    }

    public boolean areNotificationsEnabled() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 24) {
            return NotificationApi24.areNotificationsEnabled(this.notificationManager);
        }
        // Starts as true, so below API 19 and on any reflection failure the answer is enabled.
        boolean enabled = true;
        if (sdk >= 19) {
            AppOpsManager appOps = (AppOpsManager) this.context.getSystemService("appops");
            ApplicationInfo appInfo = this.context.getApplicationInfo();
            String pkg = this.context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                // Looks up checkOpNoThrow(int, int, String) and the OP_POST_NOTIFICATION constant
                // by reflection, then checks that op for this app's uid and package.
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                // The field is static, so the argument passed to get is ignored.
                int value = (Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
                // Any mode other than 0 (MODE_ALLOWED), such as ignored or errored, counts as
                // disabled.
                if (((Integer) checkOpNoThrowMethod.invoke(appOps, new Object[]{Integer.valueOf(value), Integer.valueOf(uid), pkg})).intValue() != 0) {
                    enabled = false;
                }
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                // Reflection failures leave notifications reported as enabled.
            }
        }
        return enabled;
    }

    public static NotificationManager getManager(Context context) {
        // Uses the class-based getSystemService, which exists only from API 23.
        return context.getSystemService(NotificationManager.class);
    }

    /**
     * Creates the channel of the service's error notification (NavigationService.reportCrash).
     */
    public static void createChannel(Context context) {
        createChannel(context, StringDecoder.decode(-30048135700655L));
    }

    /**
     * Creates the channel of the missing-permission notification (DisplayUtils).
     */
    public static void init(Context context) {
        createChannel(context, StringDecoder.decode(-34338808029359L));
    }

    /**
     * Below API 26 there are no channels, so this does nothing; importance is fixed at the default
     * level.
     */
    public static void createChannel(Context context, String id) {
        if (Build.VERSION.SDK_INT >= 26) {
            getManager(context).createNotificationChannel(new NotificationChannel(id,
                    context.getString(com.pridatia.navigation.gesture.control.R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
