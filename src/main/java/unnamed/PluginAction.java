package unnamed;

import android.content.Intent;

/**
 * An entry of the plugin list: opens the plugin's edit screen, whose result becomes a
 * PluginParams action.
 */
public class PluginAction extends IntentAction {

    public PluginAction(String label, SdkRequirement group, Intent intent) {
        super(label, group, intent);
    }
}
