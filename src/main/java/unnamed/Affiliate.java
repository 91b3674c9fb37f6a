package unnamed;

import android.content.Context;

import com.pridatia.navigation.gesture.control.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A group of actions that a plugin or shortcut can run on a component. The service offers the
 * navigation, navigation bar hider, rotation and volume actions; a bar offers its visibility
 * actions and the navigation, rotation and volume actions.
 */
public class Affiliate implements Described {

    public static final Affiliate NAVIGATION = new Affiliate(R.string.plugin_affiliate_navigation, withoutNone(ActionCatalog.VALUES));
    public static final Affiliate NAV_HIDER = new Affiliate(R.string.actions_nav_hider, GestureNavOption.VALUES);
    public static final Affiliate ROTATION = new Affiliate(R.string.actions_rotation, RotationSetting.ALL);
    public static final Affiliate VOLUME = new Affiliate(R.string.actions_volume, VolumeAction.ALL_ACTIONS);
    public static final Affiliate VISIBILITY = new Affiliate(R.string.actions_visibility, TriggerType.VALUES);

    public static final Affiliate[] SERVICE_AFFILIATES = {NAVIGATION, NAV_HIDER, ROTATION, VOLUME};
    public static final Affiliate[] BAR_AFFILIATES = {VISIBILITY, NAVIGATION, ROTATION, VOLUME};
    public static final Affiliate[] ALL = {NAVIGATION, NAV_HIDER, ROTATION, VOLUME, VISIBILITY};

    public final int titleRes;
    public final NavAction[] actions;

    public Affiliate(int titleRes, NavAction[] actions) {
        this.titleRes = titleRes;
        this.actions = actions;
    }

    public static NavAction[] withoutNone(NavAction[] actions) {
        List<NavAction> list = new ArrayList<>(Arrays.asList(actions));
        list.remove(ActionCatalog.NONE);
        return list.toArray(new NavAction[0]);
    }

    public static Affiliate[] affiliatesOf(PluginComponent component) {
        return component.isService() ? SERVICE_AFFILIATES : BAR_AFFILIATES;
    }

    /**
     * The first group that holds the action, or null when none does.
     */
    public static Affiliate forAction(NavAction action) {
        for (Affiliate affiliate : ALL) {
            if (Arrays.asList(affiliate.actions).contains(action)) {
                return affiliate;
            }
        }
        return null;
    }

    public NavAction[] getActions() {
        return actions;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleRes);
    }

    @Override
    public String getDescription(Context context) {
        return getTitle(context);
    }
}
