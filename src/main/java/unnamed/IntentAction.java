/*
 * Action that carries an Intent together with a fixed label and group. It starts enabled, returns
 * the same label for any context, and supports no children.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class IntentAction extends AbstractAction {

    public final String label;
    public final SdkRequirement group;
    public final Intent intent;

    public IntentAction(final String label, final SdkRequirement group, final Intent intent) {
        super(0);
        this.label = label;
        this.group = group;
        this.intent = intent;
        setEnabled(true);
    }

    @Override
    public String getLabel(final Context context) {
        return label;
    }

    // Prefers the intent's explicit package over the package of its component.
    public String resolvePackageName() {
        if (intent.getComponent() != null) {
            return intent.getPackage() == null ? intent.getComponent().getPackageName() : intent.getPackage();
        } else {
            // With no component set, the explicit package is returned as it is and may be null.
            return intent.getPackage();
        }
    }

    public Intent getIntent() {
        return intent;
    }

    @Override
    public SdkRequirement getGroup() {
        return group;
    }

    @Override
    public SdkRequirement[] getChildren(final Context context) {
        // This action has no children, so callers must not ask it for them.
        throw new UnsupportedOperationException();
    }
}
