package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pridatia.navigation.gesture.control.ShortcutReceiver;

/**
 * An action bound to the component it runs on, as PluginActivity returns it: in the plugin bundle
 * an automation app hands back to PluginReceiver (toEditResult), or in the extras of a launcher
 * shortcut that opens ShortcutReceiver (toCreateResult). NavigationService reads it back through
 * PluginRequest.
 */
public class PluginBinding {

    public static final String KEY_COMPONENT = "component";
    public static final String KEY_ACTION = "action";

    /**
     * The extra of the plugin bundle; PluginReceiver reads the bundle the automation app sends
     * under this id.
     */
    public static final String EXTRA_BUNDLE = StringDecoder.decode(-65271162495151L);

    public final NavAction action;
    public final PluginComponent component;

    public PluginBinding(NavAction action, PluginComponent component) {
        this.action = action;
        this.component = component;
    }

    /**
     * @throws IllegalArgumentException when the bundle is null, misses the component or the
     *                                  action, or the action cannot be read
     */
    public static PluginBinding fromBundle(Bundle bundle, Context context) {
        String name = bundle == null ? null : bundle.getString(KEY_COMPONENT);
        String value = bundle == null ? null : bundle.getString(KEY_ACTION);
        if (name == null || value == null) {
            throw new IllegalArgumentException("no plugin data");
        }
        try {
            return new PluginBinding(NavAction.fromKey(value, context), PluginComponent.forName(name, context));
        } catch (ActionNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COMPONENT, component.getName());
        bundle.putString(KEY_ACTION, action.serialize());
        return bundle;
    }

    /**
     * The result for an automation app's plugin editor.
     */
    public Intent toEditResult(Context context) {
        return new Intent().putExtra(EXTRA_BUNDLE, toBundle());
    }

    /**
     * The result for the launcher's shortcut picker: a shortcut that opens ShortcutReceiver with
     * this binding as its extras.
     */
    public Intent toCreateResult(Context context) {
        Intent shortcut = new Intent(ShortcutActions.ACTION).setClass(context, ShortcutReceiver.class).putExtras(toBundle());
        Intent result = new Intent()
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut)
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, action.getLabel(context));
        if (action.iconRes != 0) {
            result.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, action.iconRes));
        }
        return result;
    }

    public NavAction getAction() {
        return action;
    }

    public PluginComponent getComponent() {
        return component;
    }
}
