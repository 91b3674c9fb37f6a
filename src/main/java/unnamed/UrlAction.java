package unnamed;

import android.content.ComponentName;
import android.content.Intent;

/**
 * An entry of the web address list: one browser. Picking it asks for the address; the action then
 * opens it in that browser (PluginFactory).
 */
public class UrlAction extends IntentAction {

    public UrlAction(String label, SdkRequirement group, Intent intent) {
        super(label, group, intent);
    }

    public ComponentName getComponent() {
        return intent.getComponent();
    }
}
