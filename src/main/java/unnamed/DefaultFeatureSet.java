/*
 * An AbstractAction that offers a fixed list of requirements and supplies neither an icon nor a
 * primary item, since both return null. getItems ignores its context and returns the shared
 * DEFAULT_ITEMS array.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DefaultFeatureSet extends AbstractAction {

    @Override
    public SdkRequirement[] getItems(Context context) {
        return DEFAULT_ITEMS;
    }

    public DefaultFeatureSet(int id) {
        super(id);
    }

    @Override
    public Drawable createIcon(Context context) {
        return null;
    }

    @Override
    public SdkRequirement getPrimaryItem() {
        return null;
    }

    /**
     * getItems returns this array itself rather than a copy, so a caller that writes into it
     * changes the list seen by every instance.
     */
    public static final SdkRequirement[] DEFAULT_ITEMS = {
            SystemActions.HOME, SystemActions.BACK, SystemActions.RECENTS,
            SystemActions.NOTIFICATIONS, SystemActions.QUICK_SETTINGS,
            SystemActions.POWER_MENU,
            SystemActions.LOCK_SCREEN, SystemActions.SCREENSHOT,
            SystemActions.SPLIT_SCREEN,
            SystemActions.ACCESSIBILITY, SystemActions.ASSISTANT, SystemActions.VOICE_ASSIST,
            PluginActions.FIRST, PluginActions.SECOND, ActionCatalog.MAIN
    };
    /**
     * Shared instance built with id 0.
     */
    public static final DefaultFeatureSet DEFAULT = new DefaultFeatureSet(0);

}
