package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A plugin or shortcut request as NavigationService's command bus delivers it: the PluginBinding
 * bundle that PluginReceiver and ShortcutReceiver put into the command's extras.
 */
public class PluginRequest {

    public final PluginBinding binding;

    public PluginRequest(PluginBinding binding) {
        this.binding = binding;
    }

    public static PluginRequest fromExtras(Bundle extras, Context context) throws PluginDataException {
        Bundle bundle = extras == null ? null : extras.getBundle(StringDecoder.decode(-65481615892655L));
        try {
            return new PluginRequest(PluginBinding.fromBundle(bundle, context));
        } catch (RuntimeException e) {
            throw new PluginDataException(e);
        }
    }

    /**
     * The component the action runs on; its name is a bar id or the service's own name.
     */
    public PluginComponent getTarget() {
        return binding.getComponent();
    }

    public NavAction getAction() {
        return binding.getAction();
    }
}
