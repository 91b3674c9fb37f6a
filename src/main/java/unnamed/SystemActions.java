package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.pridatia.navigation.gesture.control.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the action list with a title resource; the list shows that title above its children.
 * Holds the groups of the action list and the entries of its top level.
 */
public class SystemActions extends ActionGroup {

    // The top level lists these actions of the catalogue first.

    public static final NavAction HOME = ActionCatalog.HOME;
    public static final NavAction BACK = ActionCatalog.BACK;
    public static final NavAction RECENTS = ActionCatalog.RECENTS;
    public static final NavAction NOTIFICATIONS = ActionCatalog.NOTIFICATIONS;
    public static final NavAction QUICK_SETTINGS = ActionCatalog.QUICK_SETTINGS;
    public static final NavAction POWER_MENU = ActionCatalog.POWER_MENU;
    public static final NavAction LOCK_SCREEN = ActionCatalog.LOCK_SCREEN;
    public static final NavAction SCREENSHOT = ActionCatalog.SCREENSHOT;
    public static final NavAction SPLIT_SCREEN = ActionCatalog.SPLIT_SCREEN;
    public static final NavAction ACCESSIBILITY = ActionCatalog.ACCESSIBILITY;
    public static final NavAction ASSISTANT = ActionCatalog.ASSISTANT;
    public static final NavAction VOICE_ASSIST = ActionCatalog.VOICE_ASSIST;

    /**
     * Launching an app: the launcher apps, loaded when opened.
     */
    public static final SystemActions apps = new SystemActions(R.string.actions_launch_app,
            context -> LaunchAppItem.listLaunchable(context));
    public static final SystemActions DEFAULT_REQUIREMENT = apps;

    /**
     * The Tasker tasks, loaded when opened.
     */
    public static final SystemActions tasker = new SystemActions(R.string.actions_tasker,
            context -> TaskerLaunchItem.loadAllTasks(context));
    public static final SystemActions TASKER = tasker;

    /**
     * Opens the system settings' shortcut picker; it has no children of its own.
     */
    public static final SystemActions settingsShortcut = new SystemActions(R.string.actions_settings_shortcut, null);

    /**
     * The apps' shortcuts (activities that create a shortcut), sorted by title when shown.
     */
    public static final SystemActions sortedByTitle = new SystemActions(R.string.actions_shortcuts,
            context -> listActivities(context, new Intent(Intent.ACTION_CREATE_SHORTCUT), false));

    /**
     * Opening a web address with one of the browsers.
     */
    public static final SystemActions url = new SystemActions(R.string.actions_url,
            context -> listActivities(context, new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), true));

    public static final SystemActions VOLUME = new SystemActions(R.string.actions_volume,
            context -> VolumeAction.ALL_ACTIONS);
    public static final SystemActions ROTATION = new SystemActions(R.string.actions_rotation,
            context -> RotationSetting.ALL);
    public static final SystemActions VISIBILITY = new SystemActions(R.string.actions_visibility,
            context -> TriggerType.VALUES);
    /**
     * The navigation bar hider; empty where it cannot work.
     */
    public static final ActionCategory CATEGORY = new ActionCategory(R.string.actions_nav_hider,
            context -> GestureNavOption.getAvailable(context));
    /**
     * The actions that need root.
     */
    public static final SystemActions SYSTEM = new SystemActions(R.string.actions_root,
            context -> SystemAction.VALUES);

    public SystemActions(int titleRes, Source source) {
        super(titleRes, source);
    }

    /**
     * One entry per activity that answers the intent: a UrlAction when forUrl, else a
     * ComponentAction, each aimed at that activity.
     */
    public static SdkRequirement[] listActivities(Context context, Intent intent, boolean forUrl) {
        PackageManager pm = context.getPackageManager();
        List<SdkRequirement> result = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            Intent target = new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            String label = info.loadLabel(pm).toString();
            IntentAction entry = forUrl ? new UrlAction(label, url, target) : new ComponentAction(label, sortedByTitle, target);
            entry.setIconDrawable(info.loadIcon(pm));
            entry.setCustomIcon(true);
            result.add(entry);
        }
        return result.toArray(new SdkRequirement[0]);
    }
}
