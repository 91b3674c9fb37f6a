package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * An entry of the action list that is not an action itself: a group that opens its children, or
 * an entry that opens another screen to build an action. It is never picked directly.
 */
public abstract class AbstractAction extends SdkRequirement {

    /**
     * The title's string resource, or 0.
     */
    public final int titleRes;

    public AbstractAction(int titleRes) {
        this.titleRes = titleRes;
    }

    public String getLabel(Context context) {
        return titleRes == 0 ? "" : context.getString(titleRes);
    }

    @Override
    public String getTitle(Context context) {
        return getLabel(context);
    }

    @Override
    public String getDescription(Context context) {
        return getTitle(context);
    }

    /**
     * The entry this one is listed under, or null at the top.
     */
    public SdkRequirement getGroup() {
        return null;
    }

    @Override
    public SdkRequirement copy() {
        return getGroup();
    }

    public SdkRequirement[] getChildren(Context context) {
        return new SdkRequirement[0];
    }

    public SdkRequirement[] getItems(Context context) {
        return getChildren(context);
    }

    @Override
    public SdkRequirement[] getSubRequirements(Context context) {
        return getItems(context);
    }

    public Drawable createIcon(Context context) {
        return super.getIcon(context);
    }

    @Override
    public Drawable getIcon(Context context) {
        return createIcon(context);
    }

    /**
     * The action this entry stands for, or null.
     */
    public SdkRequirement getPrimaryItem() {
        return null;
    }

    @Override
    public NavAction getAction() {
        SdkRequirement primary = getPrimaryItem();
        return primary instanceof NavAction ? (NavAction) primary : null;
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    @Override
    public int getRequestCode() {
        return titleRes;
    }
}
