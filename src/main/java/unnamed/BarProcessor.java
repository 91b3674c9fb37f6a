package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.pridatia.navigation.gesture.control.R;
import com.pridatia.navigation.gesture.control.ei.base.BarData;
import com.pridatia.navigation.gesture.control.ei.base.EntryData;

import org.xmlpull.v1.XmlPullParser;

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
 * A category holds what its page (GesturePreferenceFragment) stores: the keys of the page's rows,
 * read from its resource, and what the page's code and dialogs write.
 */
public class BarProcessor {

    /**
     * Written as get(0). Imports refuse files whose version is above 128, so this build writes
     * the highest version it reads.
     */
    public static final int VERSION = 128;

    public static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** Each category's page resources; the position page is one of three, by the bar's type and side. */
    public static final int[][] CATEGORY_PAGES = {{},
            {R.xml.pref_part_position, R.xml.pref_part_position_simple, R.xml.pref_part_position_simple_side},
            {R.xml.pref_part_appearance}, {R.xml.pref_part_sound_vibration}, {R.xml.pref_part_gesture_detection},
            {R.xml.pref_part_behavior}};

    /** What each page's code and dialogs store besides its rows. */
    public static final PrefKey[][] CATEGORY_KEYS = {
            // 1 gestures, built in code: the split's slots (and, in keysOf, every gesture's action in every zone)
            {CacheKeys.MINUTE_SLOTS},
            {},
            // 3 appearance: the colour dialogs, the app exceptions, the edge animation's adapt dialog
            {PrefKeys.SELECTED_COLOR, PrefKeys.BORDER_COLOR, PrefKeys.EDGE_ANIM_COLOR, PrefKeys.INDICATOR_EXCEPTIONS,
                    PrefKeys.ADAPT_ENABLE_FLAG, PrefKeys.ADAPT_DISABLE_FLAG, PrefKeys.ADAPT_RESET_FIRST,
                    PrefKeys.ADAPT_RESET_SECOND, PrefKeys.ADAPT_RESET_THIRD},
            {},
            {},
            // 6 behaviour: the two app lists
            {PrefKeys.DISABLED_APPS, PrefKeys.N_TAP_APPS},
    };

    /**
     * The key names of a category (1 to 6); empty for any other number.
     */
    public static Set<String> keysOf(Context context, int category) {
        Set<String> keys = new LinkedHashSet<>();
        if (category < 1 || category > CATEGORY_KEYS.length)
            return keys;

        for (int page : CATEGORY_PAGES[category - 1])
            addRowKeys(context, page, keys);
        for (PrefKey key : CATEGORY_KEYS[category - 1])
            keys.add(key.getKey());

        if (category == 1) {
            for (GestureType gesture : GestureType.values())
                for (LabelPosition position : LabelPosition.values())
                    keys.add(gesture.keyFor(position));
        }
        return keys;
    }

    /** Adds the key of each row (and group) of the preference resource page. */
    public static void addRowKeys(Context context, int page, Set<String> keys) {
        try (XmlResourceParser xml = context.getResources().getXml(page)) {
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                int res = xml.getAttributeResourceValue(ANDROID, "key", 0);
                String key = res != 0 ? context.getString(res) : xml.getAttributeValue(ANDROID, "key");
                if (key != null) keys.add(key);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the bar's type (default 1) and position (default 10) and, for each given category,
     * the values the bar has stored under that category's keys. A category gets an entry even
     * when none of its keys is stored.
     */
    public static BarData prepare(PrefsStore prefs, int[] categories) {
        BarData data = new BarData(VERSION,
                prefs.getInt(CacheKeys.barTypeKey, 1),
                prefs.getInt(CacheKeys.barPositionKey, Side.CENTER.code));

        Map<String, ?> stored = prefs.getPreferences().getAll();
        for (int category : categories) {
            EntryData entry = new EntryData();
            for (String key : keysOf(prefs.appContext, category)) {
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
        PrefsStore.Editor editor = prefs.edit(context);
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
