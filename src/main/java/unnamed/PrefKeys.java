package unnamed;

/**
 * Named keys that the gesture settings pages read. Names are short plain names; keys that are one
 * preference with a CacheKeys key point at it.
 */
public class PrefKeys {

    /** The bar type (CacheKeys.BAR_TYPE). */
    public static final PrefKey.IntPrefKey MODE = CacheKeys.BAR_TYPE;
    /** The bar position code (CacheKeys.SIDE_POSITION). */
    public static final PrefKey.IntPrefKey CONFIG_ID = CacheKeys.SIDE_POSITION;
    public static final PrefKey.StringPrefKey TOLERANCE_MODE = CacheKeys.TOLERANCE_SCALE;
    public static final PrefKey.ListKey INDICATOR_EXCEPTIONS = CacheKeys.THEME_ENTRY;
    public static final PrefKey.IntPrefKey EDGE_ANIM_COLOR = CacheKeys.animationColorKey;
    public static final PrefKey.ListKey DISABLED_APPS = CacheKeys.blockedPackagesKey;

    /** Two distinct results of GesturePreferenceFragment.getCurrentMode, compared by identity. */
    public static final PrefKey.PreferenceKey ACCESS_FULL = new PrefKey.PreferenceKey("access_full");
    public static final PrefKey.PreferenceKey ACCESS_LIMITED = new PrefKey.PreferenceKey("access_limited");

    public static final PrefKey.BoolPrefKey SHOW_ALL_GESTURES = new PrefKey.BoolPrefKey("show_all_gestures");
    public static final PrefKey.StringPrefKey SUBDIVISION_MODE = new PrefKey.StringPrefKey("subdivision_mode");
    /** The bar's indicator colours: the default entry ThemePrefRepository builds. */
    public static final PrefKey.IntPrefKey SELECTED_COLOR = CacheKeys.START_COLOR;
    public static final PrefKey.IntPrefKey BORDER_COLOR = CacheKeys.END_COLOR;
    public static final PrefKey.ListKey N_TAP_APPS = CacheKeys.excludedPackagesKey;
    public static final PrefKey.BoolPrefKey API29_WARNING_SWITCH = new PrefKey.BoolPrefKey("api29_warning_switch");
    public static final PrefKey.StringPrefKey API29_WARNING_CHOICE = new PrefKey.StringPrefKey("api29_warning_choice");
    public static final PrefKey.BoolPrefKey EDGE_ANIM_CONFIG_ADAPTED = new PrefKey.BoolPrefKey("edge_anim_adapted");
    /** The edge animation's "adapted" indicator: setIndicatorDefaults' values (click animation on, not hidden for good, no timed showing). */
    public static final PrefKey.BoolPrefKey ADAPT_ENABLE_FLAG = CacheKeys.clickAnimationKey;
    public static final PrefKey.BoolPrefKey ADAPT_DISABLE_FLAG = CacheKeys.indicatorHiddenKey;
    public static final PrefKey.IntPrefKey ADAPT_RESET_FIRST = CacheKeys.indicatorAppSwitchTimeKey;
    public static final PrefKey.IntPrefKey ADAPT_RESET_SECOND = CacheKeys.indicatorTouchTimeKey;
    public static final PrefKey.IntPrefKey ADAPT_RESET_THIRD = CacheKeys.indicatorRotationTimeKey;
    /** Page of the other-version tutorial (newTutorial.Tutorial). */
    public static final PrefKey.IntPrefKey TUTORIAL_PAGE = new PrefKey.IntPrefKey("tutorial_page");
}
