package unnamed;

import com.pridatia.navigation.gesture.control.R;

/**
 * The list groups whose children are loaded by the action list itself when opened: other apps'
 * plugins and the exported activities of the installed apps. Each keeps its last loaded list.
 */
public final class PluginActions {

    /**
     * The plugins of other apps; PluginFetcher loads them.
     */
    public static final SystemActions fetched = new SystemActions(R.string.actions_plugins, null);

    /**
     * The installed apps, each a group of its activities that anyone may start.
     */
    public static final SystemActions installed = new SystemActions(R.string.actions_activities, null);

    // The two groups of the top level after the catalogue's actions.

    public static final SystemActions FIRST = SystemActions.apps;
    public static final SystemActions SECOND = fetched;

    private PluginActions() {
    }
}
