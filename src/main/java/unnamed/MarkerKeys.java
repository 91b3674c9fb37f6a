/*
 * Names the keys of the default store that NavigationService reads, each as a typed PrefKey so the
 * reader knows the value's type. Some constants reuse a key object from CacheKeys, so both names
 * read and write one preference. The rest create their own key from a plain string. matchesAny
 * lets a changed-preference name be tested against any of these keys at once.
 */
package unnamed;

/**
 * Named keys of the default store that NavigationService reads. Names are short plain names;
 * keys that are one preference with a CacheKeys key point at it.
 */
public class MarkerKeys {

    /** The set of bar ids (see CacheKeys.PROFILE_SET). */
    public static final PrefKey.ListKey blockedAppsKey = CacheKeys.PROFILE_SET;
    /** The navigation bar hider switch. */
    public static final PrefKey.BoolPrefKey navEnabled = CacheKeys.NAV_HIDER_ENABLED;
    /** The gesture control master switch. */
    public static final PrefKey.BoolPrefKey serviceStateKey = CacheKeys.GESTURE_CONTROL_ENABLED;
    /**
     * This is the same object as CacheKeys.keyDefaultWidth, so a value written under either name
     * is seen under both.
     */
    public static final PrefKey.IntPrefKey gestureSizeKey = CacheKeys.keyDefaultWidth;
    /** Equals the value of R.string.nav_force_full_k, which NavigationService compares with. */
    public static final PrefKey.BoolPrefKey forceFullscreenKey = new PrefKey.BoolPrefKey("nav_force_full_k");

    /**
     * Each key below is made from its string name, which is the name the value is stored under.
     * Changing a string leaves any value already stored under the old name unread, so existing
     * users would fall back to defaults.
     */
    public static final PrefKey.BoolPrefKey messageToastsKey = new PrefKey.BoolPrefKey("message_toasts");
    public static final PrefKey.BoolPrefKey startPageKey = new PrefKey.BoolPrefKey("start_page");
    public static final PrefKey.BoolPrefKey useAppContextKey = new PrefKey.BoolPrefKey("use_app_context");
    public static final PrefKey.ListKey ignoredPackagesKey = new PrefKey.ListKey("ignored_packages");
    public static final PrefKey.BoolPrefKey keyboardLockKey = new PrefKey.BoolPrefKey("keyboard_lock");
    public static final PrefKey.BoolPrefKey overlayFlagKey = new PrefKey.BoolPrefKey("overlay_flag");
    public static final PrefKey.BoolPrefKey optionFlagKey = new PrefKey.BoolPrefKey("option_flag");
    /**
     * Another alias. It shares its CacheKeys key object, and that key holds a string value.
     */
    public static final PrefKey.StringPrefKey maxSizeKey = CacheKeys.keyStringZero;
    public static final PrefKey.BoolPrefKey gestureEnabledKey = new PrefKey.BoolPrefKey("gesture_enabled");
    public static final PrefKey.BoolPrefKey showHintsKey = new PrefKey.BoolPrefKey("show_hints");
    public static final PrefKey.BoolPrefKey secondaryFlagKey = new PrefKey.BoolPrefKey("secondary_flag");
    public static final PrefKey.ListKey allowedAppsKey = new PrefKey.ListKey("allowed_apps");
    public static final PrefKey.BoolPrefKey showToastsKey = new PrefKey.BoolPrefKey("show_toasts");
    public static final PrefKey.BoolPrefKey customHeightKey = new PrefKey.BoolPrefKey("custom_height");
    public static final PrefKey.IntPrefKey heightLandscapeKey = new PrefKey.IntPrefKey("height_landscape");
    public static final PrefKey.IntPrefKey heightPortraitKey = new PrefKey.IntPrefKey("height_portrait");
    public static final PrefKey.IntPrefKey offsetLandscapeKey = new PrefKey.IntPrefKey("offset_landscape");
    public static final PrefKey.IntPrefKey offsetPortraitKey = new PrefKey.IntPrefKey("offset_portrait");
    public static final PrefKey.IntPrefKey navSizeKey = new PrefKey.IntPrefKey("nav_size");
    public static final PrefKey.BoolPrefKey glyphCrashKey = new PrefKey.BoolPrefKey("glyph_crash_seen");
    public static final PrefKey.BoolPrefKey classCastKey = new PrefKey.BoolPrefKey("class_cast_seen");
    public static final PrefKey.BoolPrefKey badTokenKey = new PrefKey.BoolPrefKey("bad_token_seen");
    public static final PrefKey.BoolPrefKey nullPointerKey = new PrefKey.BoolPrefKey("null_pointer_seen");
    public static final PrefKey.BoolPrefKey navBarPresentKey = new PrefKey.BoolPrefKey("nav_bar_present");
    public static final PrefKey.StringPrefKey navPositionAltKey = new PrefKey.StringPrefKey("nav_position_alt");
    public static final PrefKey.StringPrefKey navSideKey = new PrefKey.StringPrefKey("nav_side");
    public static final PrefKey.BoolPrefKey keepPaddingOffKey = new PrefKey.BoolPrefKey("keep_padding_off");
    /**
     * Unlike the others, this is a plain PreferenceKey, so the type of its value is not fixed by
     * the key.
     */
    public static final PrefKey.PreferenceKey touchBlockKey = new PrefKey.PreferenceKey("touch_block");

    /**
     * The varargs form lets a caller pass any mix of the keys above. The comparison itself is done
     * by CacheKeys.matchesAny.
     */
    public static boolean matchesAny(String name, PrefKey... keys) {
        return CacheKeys.matchesAny(name, keys);
    }
}
