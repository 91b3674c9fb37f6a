package unnamed;

import android.content.Intent;

/**
 * An entry of the shortcut list: opens an app's screen that creates a shortcut, whose result
 * becomes the action (ExtrasResult).
 */
public class ComponentAction extends IntentAction {

    public ComponentAction(String label, SdkRequirement group, Intent intent) {
        super(label, group, intent);
    }
}
