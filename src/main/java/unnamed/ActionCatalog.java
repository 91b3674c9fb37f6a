package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.pridatia.navigation.gesture.control.R;

/**
 * The catalogue of the system's own actions: the global actions of the accessibility service, the
 * assistants, switching to the last app, and NONE. An entry has no type id; it is stored as its id.
 * Also holds the "more actions" group of the action list and the aliases other files use for
 * entries.
 */
public class ActionCatalog extends NavAction {

    public static final ActionCatalog NONE = new ActionCatalog("none", R.string.catalog_none, 0, null);
    public static final ActionCatalog BACK = new ActionCatalog("back", R.string.catalog_back,
            AccessibilityService.GLOBAL_ACTION_BACK, null);
    public static final ActionCatalog HOME = new ActionCatalog("home", R.string.catalog_home,
            AccessibilityService.GLOBAL_ACTION_HOME, null);
    public static final ActionCatalog RECENTS = new ActionCatalog("recents", R.string.catalog_recents,
            AccessibilityService.GLOBAL_ACTION_RECENTS, null);
    public static final ActionCatalog NOTIFICATIONS = new ActionCatalog("notifications", R.string.catalog_notifications,
            AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS, null);
    public static final ActionCatalog QUICK_SETTINGS = new ActionCatalog("quick_settings", R.string.catalog_quick_settings,
            AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS, null);
    public static final ActionCatalog POWER_MENU = new ActionCatalog("power_menu", R.string.catalog_power_menu,
            AccessibilityService.GLOBAL_ACTION_POWER_DIALOG, null).setSdkVersion(21);
    public static final ActionCatalog SPLIT_SCREEN = new ActionCatalog("split_screen", R.string.catalog_split_screen,
            AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN, null).setSdkVersion(24);
    public static final ActionCatalog LOCK_SCREEN = new ActionCatalog("lock_screen", R.string.catalog_lock_screen,
            AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN, null).setSdkVersion(28);
    public static final ActionCatalog SCREENSHOT = new ActionCatalog("screenshot", R.string.catalog_screenshot,
            AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT, null).setSdkVersion(28);
    public static final ActionCatalog ACCESSIBILITY = new ActionCatalog("accessibility", R.string.catalog_accessibility,
            AccessibilityService.GLOBAL_ACTION_ACCESSIBILITY_BUTTON, null).setSdkVersion(31);
    public static final ActionCatalog ACCESSIBILITY_CHOOSER = new ActionCatalog("accessibility_chooser", R.string.catalog_accessibility_chooser,
            AccessibilityService.GLOBAL_ACTION_ACCESSIBILITY_BUTTON_CHOOSER, null).setSdkVersion(31);
    public static final ActionCatalog ACCESSIBILITY_SHORTCUT = new ActionCatalog("accessibility_shortcut", R.string.catalog_accessibility_shortcut,
            AccessibilityService.GLOBAL_ACTION_ACCESSIBILITY_SHORTCUT, null).setSdkVersion(31);
    public static final ActionCatalog ALL_APPS = new ActionCatalog("all_apps", R.string.catalog_all_apps,
            AccessibilityService.GLOBAL_ACTION_ACCESSIBILITY_ALL_APPS, null).setSdkVersion(31);
    public static final ActionCatalog DISMISS_SHADE = new ActionCatalog("dismiss_shade", R.string.catalog_dismiss_shade,
            AccessibilityService.GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE, null).setSdkVersion(31);
    public static final ActionCatalog PLAY_PAUSE = new ActionCatalog("play_pause", R.string.catalog_play_pause,
            AccessibilityService.GLOBAL_ACTION_KEYCODE_HEADSETHOOK, null).setSdkVersion(31);
    public static final ActionCatalog ASSISTANT = new ActionCatalog("assistant", R.string.catalog_assistant,
            0, Intent.ACTION_ASSIST);
    public static final ActionCatalog VOICE_ASSIST = new ActionCatalog("voice_assist", R.string.catalog_voice_assist,
            0, Intent.ACTION_VOICE_COMMAND);
    /**
     * Opens the app that was in front before the current one, as the service's foreground tracker
     * saw it.
     */
    public static final ActionCatalog LAST_APP = new ActionCatalog("last_app", R.string.catalog_last_app, 0, null);

    /**
     * Every entry; find looks only here.
     */
    public static final ActionCatalog[] VALUES = {NONE, BACK, HOME, RECENTS, NOTIFICATIONS, QUICK_SETTINGS,
            POWER_MENU, SPLIT_SCREEN, LOCK_SCREEN, SCREENSHOT, ACCESSIBILITY, ACCESSIBILITY_CHOOSER,
            ACCESSIBILITY_SHORTCUT, ALL_APPS, DISMISS_SHADE, PLAY_PAUSE, ASSISTANT, VOICE_ASSIST, LAST_APP};

    // The names other files use for entries.

    public static final ActionCatalog NO_ACTION = NONE;
    public static final ActionCatalog PRIMARY = BACK;
    public static final ActionCatalog SECONDARY = HOME;
    public static final ActionCatalog TERTIARY = RECENTS;
    public static final ActionCatalog TERTIARY_X = LAST_APP;
    public static final ActionCatalog QUINARY = NOTIFICATIONS;
    public static final ActionCatalog SENARY = QUICK_SETTINGS;
    /**
     * The action the service resolves its navigation pair with.
     */
    public static final ActionCatalog DEFAULT_ACTION = HOME;
    /**
     * The actions that need the foreground app tracker (the last app it saw).
     */
    public static final ActionCatalog ROTATE_ACTION = LAST_APP;
    public static final ActionCatalog LEGACY_ACTION = LAST_APP;
    /**
     * Leaves the current app before SystemAction's kill stops it.
     */
    public static final ActionCatalog killAction = HOME;
    /**
     * The values of the first settings version, in their order, for SettingsMigrator.
     */
    public static final ActionCatalog ACTION_0 = NONE;
    public static final ActionCatalog ACTION_1 = BACK;
    public static final ActionCatalog ACTION_2 = HOME;
    public static final ActionCatalog ACTION_3 = RECENTS;
    public static final ActionCatalog ACTION_4 = NOTIFICATIONS;
    public static final ActionCatalog ACTION_5 = QUICK_SETTINGS;
    public static final ActionCatalog ACTION_6 = POWER_MENU;
    public static final ActionCatalog ACTION_7 = SPLIT_SCREEN;
    public static final ActionCatalog ACTION_8 = LAST_APP;

    /**
     * Finds the home screen app (the app lists add it to the launcher apps).
     */
    public static final Intent LAUNCH_INTENT = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
    public static final Intent defaultIntent = LAUNCH_INTENT;

    /**
     * The last entry of the top level of the action list: everything that is not listed there.
     */
    public static final SystemActions MAIN = new SystemActions(R.string.actions_more, context -> new SdkRequirement[]{
            NONE, LAST_APP, SystemActions.sortedByTitle, SystemActions.settingsShortcut, PluginActions.installed,
            SystemActions.url, SystemActions.TASKER, SystemActions.VOLUME, SystemActions.ROTATION,
            ActionGroups.VISIBILITY, SystemActions.CATEGORY, SystemActions.SYSTEM, ExtraActions.pluginAction,
            PLAY_PAUSE, DISMISS_SHADE, ALL_APPS, ACCESSIBILITY_CHOOSER, ACCESSIBILITY_SHORTCUT});

    public final String id;
    /**
     * The AccessibilityService.GLOBAL_ACTION_ this entry performs, or 0.
     */
    public final int globalAction;
    /**
     * The activity action this entry starts, or null.
     */
    public final String intentAction;

    public ActionCatalog(String id, int titleRes, int globalAction, String intentAction) {
        super(titleRes);
        this.id = id;
        this.globalAction = globalAction;
        this.intentAction = intentAction;
    }

    /**
     * The entry with this id (or the companion app's action, stored the same way), or null.
     */
    public static NavAction find(String id) {
        for (ActionCatalog entry : VALUES) {
            if (entry.id.equals(id)) {
                return entry;
            }
        }
        return ExtraActions.pluginAction.getId().equals(id) ? ExtraActions.pluginAction : null;
    }

    /**
     * Reads a stored value; NONE when it is null or names no action that can be built here.
     */
    public static NavAction fromId(String value, Context context) {
        try {
            return NavAction.fromKey(value, context);
        } catch (ActionNotFoundException e) {
            return NONE;
        }
    }

    /**
     * As fromId(String, Context), with the running accessibility service as the context. Without
     * one only the entries of the catalogue and the actions that need no context are found.
     */
    public static NavAction fromId(String value) {
        return fromId(value, AppContext.instance);
    }

    @Override
    public String getTypeId() {
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean perform(AppContext context, SettingsListener target) {
        if (globalAction != 0) {
            return context.performGlobalAction(globalAction);
        }
        if (intentAction != null) {
            try {
                context.startActivity(new Intent(intentAction).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                ToastUtils.showToast(context, R.string.error_launching_shortcut);
            }
            return true;
        }
        if (this == LAST_APP) {
            NavigationService service = target.getService();
            Intent previous = service == null ? null : service.getTrackerIntent();
            if (previous == null) {
                return false;
            }
            context.startActivity(new Intent(previous).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }
        // NONE does nothing.
        return false;
    }
}
