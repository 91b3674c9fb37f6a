package unnamed;

import android.content.Context;

import com.pridatia.navigation.gesture.control.ei.base.BarData;
import com.pridatia.navigation.gesture.control.ei.base.EntryData;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Turns a bar's settings into a BarData and back, one EntryData per category: 1 gestures,
 * 2 position, 3 appearance, 4 sound and vibration, 5 gesture detection, 6 behaviour (the six
 * boxes of ExportImportDialog and the six pages of a bar's settings). A BarData holds the format
 * version, the bar type and the bar position, read with get(0), get(1) and get(2).
 * The app's own key lists per category are not in these sources; the lists below sort the bar
 * keys the code writes by the page their names belong to.
 */
public class BarProcessor {

    /**
     * Written as get(0). Imports refuse files whose version is above 128, so this build writes
     * the highest version it reads.
     */
    public static final int VERSION = 128;

    public static final PrefKey[][] CATEGORY_KEYS = {
            // 1 gestures: the actions, the split slots and the zones of the bar
            {CacheKeys.ACTION_TOP, CacheKeys.ACTION_ALT_TOP, CacheKeys.ACTION_LEFT, CacheKeys.ACTION_BOTTOM,
                    CacheKeys.ACTION_ALT_BOTTOM, CacheKeys.ACTION_MAIN, CacheKeys.FIRST_ACTION, CacheKeys.SECOND_ACTION,
                    CacheKeys.THIRD_ACTION, CacheKeys.FOURTH_ACTION, CacheKeys.FIFTH_ACTION, CacheKeys.SIXTH_ACTION,
                    CacheKeys.SEVENTH_ACTION, CacheKeys.EIGHTH_ACTION, CacheKeys.NINTH_ACTION, CacheKeys.TENTH_ACTION,
                    CacheKeys.LAST_GESTURE, CacheKeys.LAST_GESTURE_B, CacheKeys.MINUTE_SLOTS, CacheKeys.SPLIT_BAR_LABELS,
                    PrefKeys.SUBDIVISION_MODE, CacheKeys.ZONE_A, CacheKeys.ZONE_B, CacheKeys.ZONE_C, CacheKeys.ZONE_D},
            // 2 position: size and place of the bar and its handle
            {CacheKeys.SEPARATE_LANDSCAPE_SETTINGS, CacheKeys.BASE_Y, CacheKeys.LANDSCAPE_BASE_Y, CacheKeys.BASE_X,
                    CacheKeys.LANDSCAPE_BASE_X, CacheKeys.OVERLAY_WIDTH, CacheKeys.LANDSCAPE_OVERLAY_WIDTH,
                    CacheKeys.OVERLAY_HEIGHT, CacheKeys.LANDSCAPE_OVERLAY_HEIGHT, CacheKeys.BOTTOM_MARGIN,
                    CacheKeys.LANDSCAPE_BOTTOM_MARGIN, CacheKeys.LEFT_MARGIN, CacheKeys.LANDSCAPE_LEFT_MARGIN,
                    CacheKeys.HANDLE_WIDTH, CacheKeys.LANDSCAPE_HANDLE_WIDTH, CacheKeys.HANDLE_HEIGHT,
                    CacheKeys.LANDSCAPE_HANDLE_HEIGHT, CacheKeys.SIZE_DP,
                    CacheKeys.BAR_POSITION_LEFT, CacheKeys.SWIPE_ALT, CacheKeys.ZONE_ALT_Y, CacheKeys.LOCK_AREA},
            // 3 appearance: indicator, colours and what the bar shows
            {CacheKeys.INDICATOR_COLOR, CacheKeys.INDICATOR_GAP, CacheKeys.INDICATOR_COUNT, CacheKeys.SWIPE_SPEED,
                    CacheKeys.SWIPE_CAP, CacheKeys.ALT_Z, CacheKeys.THEME_NAME, CacheKeys.THEME_ENTRY,
                    CacheKeys.START_COLOR, CacheKeys.END_COLOR, CacheKeys.REVERSED, CacheKeys.SHOW_GUIDE,
                    CacheKeys.SHOW_HINT, CacheKeys.HIDE_LABEL, CacheKeys.SHOW_OVERLAY, CacheKeys.SHOW_ICON,
                    CacheKeys.SHOW_TOUCH, CacheKeys.SHOW_ROT, CacheKeys.SHOW_APP_SWITCH, PrefKeys.SELECTED_COLOR,
                    PrefKeys.BORDER_COLOR, CacheKeys.animationColorKey},
            // 4 sound and vibration
            {CacheKeys.ENABLE_HAPTIC, CacheKeys.ENABLE_SOUND, CacheKeys.useVibrationKey, CacheKeys.vibrationDurationKey,
                    CacheKeys.hapticOnActionKey, CacheKeys.soundEffectsKey, CacheKeys.soundOnTouchKey,
                    CacheKeys.touchFeedbackKey},
            // 5 gesture detection: sensitivity, tolerance and timing
            {CacheKeys.SENS_UP, CacheKeys.SENS_DOWN, CacheKeys.SENS_LEFT, CacheKeys.SENS_RIGHT, CacheKeys.TOLERANCE_UP,
                    CacheKeys.TOLERANCE_DOWN, CacheKeys.TOLERANCE_LEFT, CacheKeys.TOLERANCE_RIGHT,
                    CacheKeys.TOLERANCE_SCALE, CacheKeys.LONG_PRESS_MS, CacheKeys.LOCK_AXIS, CacheKeys.longPressTimeoutKey,
                    CacheKeys.gestureTimeoutKey, CacheKeys.longPressSwipeKey},
            // 6 behaviour: where and when the bar works
            {CacheKeys.EXCLUDED, PrefKeys.DISABLED_APPS, PrefKeys.N_TAP_APPS, CacheKeys.AUTO_HIDE, CacheKeys.USE_NAV_BAR,
                    CacheKeys.USE_OVERLAY, CacheKeys.alwaysVisibleKey},
    };

    /**
     * The key names of a category (1 to 6); empty for any other number. The gestures category
     * also holds every gesture's action key in every zone.
     */
    public static Set<String> keysOf(int category) {
        Set<String> keys = new LinkedHashSet<>();
        if (category < 1 || category > CATEGORY_KEYS.length)
            return keys;

        for (PrefKey key : CATEGORY_KEYS[category - 1])
            keys.add(key.getKey());

        if (category == 1) {
            for (GestureType gesture : GestureType.values())
                for (LabelPosition position : LabelPosition.values())
                    keys.add(gesture.keyFor(position));
        }
        return keys;
    }

    /**
     * Reads the bar's type (default 1) and position (default 10) and, for each given category,
     * the values the bar has stored under that category's keys. A category gets an entry even
     * when none of its keys is stored.
     */
    public static BarData prepare(PrefsStore prefs, int[] categories) {
        BarData data = new BarData(VERSION,
                prefs.getInt(CacheKeys.barTypeKey, 1),
                prefs.getInt(CacheKeys.barPositionKey, 10));

        Map<String, ?> stored = prefs.getPreferences().getAll();
        for (int category : categories) {
            EntryData entry = new EntryData();
            for (String key : keysOf(category)) {
                Object value = stored.get(key);
                if (value instanceof Set)
                    entry.put(key, new HashSet<>((Set<?>) value));
                else if (value instanceof Serializable)
                    entry.put(key, (Serializable) value);
            }
            data.insertEntry(entry, category);
        }
        return data;
    }

    /**
     * Writes the values of each given category that the data holds into the bar. Categories the
     * data has no entry for are skipped, and keys the entry does not hold are left as they are.
     * commit writes synchronously; otherwise the writes are applied.
     */
    public static void process(PrefsStore prefs, BarData data, Context context, boolean commit, int[] categories) {
        PrefsStore.Editor editor = prefs.edit2(context);
        for (int category : categories) {
            EntryData entry = data.getEntry(category);
            if (entry == null)
                continue;

            for (Map.Entry<String, Serializable> value : entry.getDataStorage().entrySet())
                editor.putValue(value.getKey(), value.getValue());
        }

        if (commit)
            editor.commit();
        else
            editor.applyChanges();
    }
}
