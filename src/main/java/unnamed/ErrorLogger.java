package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's event and error log. Events are kept in memory (the newest MAX_EVENTS) and written to
 * the system log; a caught error is remembered in a small preference file until the start screen
 * has reported it once.
 */
public class ErrorLogger {
    public static final String TAG = "ErrorLogger";
    public static final String PREFS_NAME = "error_logger";
    public static final String CAUGHT_ERROR = "caught_error";
    public static final int MAX_EVENTS = 200;

    public static final List<String> events = new ArrayList<>();

    public final SharedPreferences prefs;

    public ErrorLogger(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static ErrorLogger getInstance(Context context) {
        return new ErrorLogger(context);
    }

    /**
     * Records that an error was caught (EdgeOverlayController calls it when its views could not be
     * created); the start screen then tells the user once.
     */
    public static void markErrorCaught(Context context) {
        getInstance(context).prefs.edit().putBoolean(CAUGHT_ERROR, true).apply();
    }

    public void log(String event) {
        Log.w(TAG, event);
        synchronized (events) {
            events.add(event);
            if (events.size() > MAX_EVENTS) events.remove(0);
        }
    }

    public void log(String event, String source) {
        log(source + ": " + event);
    }

    /**
     * Whether an error was caught since the last clearing call; clear resets the flag.
     */
    public boolean hasCaughtError(boolean clear) {
        boolean caught = prefs.getBoolean(CAUGHT_ERROR, false);
        if (caught && clear) prefs.edit().putBoolean(CAUGHT_ERROR, false).apply();
        return caught;
    }
}
