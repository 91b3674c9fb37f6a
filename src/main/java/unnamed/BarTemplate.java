package unnamed;

import android.graphics.Color;

import com.pridatia.navigation.gesture.control.R;

import java.util.HashMap;

/**
 * The built-in templates for a bottom bar of type 1 (ProfileManager.applyPreferences), with a
 * value for each key it copies. The app's own template table is not in these sources: STANDARD
 * repeats the values ProfileManager.createProfile gives a new bottom bar, and LIGHT is a plain
 * second look with a white indicator.
 */
public enum BarTemplate {
    STANDARD(R.string.template_standard, 5, 0, Color.BLACK, 8, 100, 30, 10, 0, 50, 150, 0, false, 0),
    LIGHT(R.string.template_light, 3, 0, Color.WHITE, 4, 80, 40, 20, 0, 50, 60, 0, false, 0);

    public final int titleRes;
    public final HashMap<String, Object> settings = new HashMap<>();

    BarTemplate(int titleRes, int swipeSpeed, int swipeCap, int indicatorColor, int indicatorGap,
                int swipeAlt, int indicatorCount, int zoneA, int zoneB, int zoneC, int zoneD,
                int barPositionLeft, boolean useOverlay, int altZ) {
        this.titleRes = titleRes;
        settings.put(CacheKeys.SWIPE_SPEED.getKey(), swipeSpeed);
        settings.put(CacheKeys.SWIPE_CAP.getKey(), swipeCap);
        settings.put(CacheKeys.INDICATOR_COLOR.getKey(), indicatorColor);
        settings.put(CacheKeys.INDICATOR_GAP.getKey(), indicatorGap);
        settings.put(CacheKeys.SWIPE_ALT.getKey(), swipeAlt);
        settings.put(CacheKeys.INDICATOR_COUNT.getKey(), indicatorCount);
        settings.put(CacheKeys.ZONE_A.getKey(), zoneA);
        settings.put(CacheKeys.ZONE_B.getKey(), zoneB);
        settings.put(CacheKeys.ZONE_C.getKey(), zoneC);
        settings.put(CacheKeys.ZONE_D.getKey(), zoneD);
        settings.put(CacheKeys.BAR_POSITION_LEFT.getKey(), barPositionLeft);
        settings.put(CacheKeys.USE_OVERLAY.getKey(), useOverlay);
        settings.put(CacheKeys.ALT_Z.getKey(), altZ);
    }

    /** The template's value for key; 0 when the template has no int under it. */
    public int getInt(PrefKey.IntPrefKey key) {
        Object value = settings.get(key.getKey());
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** The template's value for key; false when the template has no boolean under it. */
    public boolean getBoolean(PrefKey.BoolPrefKey key) {
        Object value = settings.get(key.getKey());
        return value instanceof Boolean && (Boolean) value;
    }

    /** True when some template holds value under key. */
    public static boolean isPresent(PrefKey.IntPrefKey key, int value) {
        for (BarTemplate template : values()) {
            Object stored = template.settings.get(key.getKey());
            if (stored instanceof Integer && (Integer) stored == value)
                return true;
        }
        return false;
    }
}
