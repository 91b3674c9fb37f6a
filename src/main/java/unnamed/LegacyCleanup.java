package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pridatia.navigation.gesture.control.R;

/**
 * Removes the single-bar keys that the version 25 migration left in the default preferences;
 * each bar keeps its settings in its own file since.
 */
public final class LegacyCleanup {

    private LegacyCleanup() {
    }

    public static void run(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit()
                .remove(context.getString(R.string.pref_bar_name))
                .remove(context.getString(R.string.pref_bar_enabled))
                .remove(context.getString(R.string.pref_sensor_bar_type_key))
                .apply();
    }
}
