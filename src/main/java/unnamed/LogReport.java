/*
 * Builds the plain-text log a user sends and the intent that shares it. buildLog writes the
 * sections in a fixed order: a header with the package and date stamp, the version, the device,
 * the service state, then optionally the settings and the error. appendPrefs writes each settings
 * block, one for the default store and one for each stored bar. createIntent takes the finished
 * text, and describe gives the stack trace alone.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.pridatia.navigation.gesture.control.R;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the text of the log the user sends: the app and device, the service state, optionally
 * the stored settings of the app and of each bar, and an optional error.
 */
public final class LogReport {

    private LogReport() {
    }

    public static String buildLog(Context context, boolean withSettings, Throwable error) {
        StringBuilder log = new StringBuilder();
        log.append("Log of ").append(context.getPackageName()).append(" from ")
                .append(SettingsFragment.getDateStamp()).append('\n');
        // getPackageInfo declares a checked exception, and any failure here is caught, so the log
        // still gets a version line ("unknown") instead of being cut short.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            log.append("Version: ").append(info.versionName).append(" (").append(info.versionCode).append(")\n");
        } catch (Exception e) {
            log.append("Version: unknown\n");
        }
        log.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n");
        // Both values are read from static state, so they show whether the service runs and is
        // enabled at the moment the log is built.
        log.append("Service running: ").append(AppContext.isServiceRunning())
                .append(", enabled: ").append(NavigationService.isEnabled()).append('\n');

        if (withSettings) {
            // The default store holds the set of bar ids, and each id also names that bar's own
            // store. An empty set adds only the "Settings" block.
            PrefsStore settings = PrefsStore.getDefaultInstance(context);
            appendPrefs(log, "Settings", settings.getPreferences().getAll());
            for (String barId : settings.getStringSetOrEmpty(CacheKeys.PROFILE_SET)) {
                appendPrefs(log, "Bar " + barId, PrefsStore.getInstance(context, barId).getPreferences().getAll());
            }
        }

        // A null error leaves out the whole Error section, so a log with no crash ends after the
        // settings.
        if (error != null) {
            log.append("\nError:\n").append(Log.getStackTraceString(error));
        }
        return log.toString();
    }

    /**
     * The error and its stack trace.
     */
    public static String describe(Throwable error) {
        return Log.getStackTraceString(error);
    }

    /**
     * The intent that sends the log text, wrapped in a chooser when asked.
     */
    public static Intent createIntent(Context context, String text, boolean chooser) {
        // The subject is the app name and the "bug" string joined by one space, and the body is
        // the full log text.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name).concat(" ").concat(context.getString(R.string.bug)))
                .putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title lets the system show its own heading.
        return chooser ? Intent.createChooser(send, null) : send;
    }

    public static void appendPrefs(StringBuilder log, String title, Map<String, ?> values) {
        log.append('\n').append(title).append(":\n");
        // Copying into a TreeMap sorts the keys, so the same settings always print in the same
        // order. For example, {b=1, a=true} prints "a = true" and then "b = 1". A null value
        // prints as "null".
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(values).entrySet()) {
            log.append(entry.getKey()).append(" = ").append(entry.getValue()).append('\n');
        }
    }
}
