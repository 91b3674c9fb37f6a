package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pridatia.navigation.gesture.control.R;

/**
 * An action that opens the companion plugin app, which is installed apart from this app. Without
 * it the action list offers its store page, and running the action asks for it through
 * BackgroundDialogActivity (PluginRequirement).
 */
public class ExtraActions extends NavAction {

    /**
     * The companion app's package (the id ActionListFragment opens its store page with).
     */
    public static final String COMPANION_PACKAGE = StringDecoder.decode(-15982117806255L);

    /**
     * Asks for the companion app when it is not installed.
     */
    public static final ActionType PLUGIN = context ->
            ExtraActions.pluginAction.getMissingDependencies(context).length > 0 ? new PluginRequirement() : null;

    public static final ExtraActions pluginAction = new ExtraActions(R.string.actions_companion);

    public ExtraActions(int titleRes) {
        super(titleRes);
    }

    /**
     * The packages the action needs that are not installed.
     */
    public String[] getMissingDependencies(Context context) {
        try {
            context.getPackageManager().getPackageInfo(COMPANION_PACKAGE, 0);
            return new String[0];
        } catch (PackageManager.NameNotFoundException e) {
            return new String[]{COMPANION_PACKAGE};
        }
    }

    @Override
    public ActionType[] getActionTypes() {
        return new ActionType[]{PLUGIN};
    }

    /**
     * Stored as this id alone, like an entry of ActionCatalog.
     */
    @Override
    public String getTypeId() {
        return null;
    }

    @Override
    public String getId() {
        return "companion";
    }

    @Override
    public boolean perform(AppContext context, SettingsListener target) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(COMPANION_PACKAGE);
        if (launch == null) {
            return false;
        }
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
