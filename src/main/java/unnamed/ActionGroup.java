package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the action list. Its children are, in this order of preference: items set from
 * outside (a list that was loaded), the source it was made with, or the children added to it.
 * A group with no parent is listed at the top level.
 */
public class ActionGroup extends AbstractAction {

    /**
     * Supplies a group's children when the group is opened.
     */
    public interface Source {
        SdkRequirement[] get(Context context);
    }

    public final String label;
    public final Source source;
    public final List<SdkRequirement> children = new ArrayList<>();
    public SdkRequirement parent;
    public SdkRequirement[] items;

    public ActionGroup(String label, SdkRequirement parent) {
        super(0);
        this.label = label;
        this.parent = parent;
        this.source = null;
    }

    public ActionGroup(int titleRes, Source source) {
        super(titleRes);
        this.label = null;
        this.source = source;
    }

    @Override
    public String getLabel(Context context) {
        return label != null ? label : super.getLabel(context);
    }

    @Override
    public SdkRequirement getGroup() {
        return parent != null ? parent : DefaultFeatureSet.DEFAULT;
    }

    /**
     * The children; each group and action among them that names no parent gets this group, so the
     * list goes back here from it.
     */
    @Override
    public SdkRequirement[] getChildren(Context context) {
        SdkRequirement[] result = items != null ? items : source != null ? source.get(context)
                : children.toArray(new SdkRequirement[0]);
        for (SdkRequirement child : result) {
            if (child instanceof ActionGroup && ((ActionGroup) child).parent == null && child != this) {
                ((ActionGroup) child).parent = this;
            } else if (child instanceof NavAction && ((NavAction) child).parent == null) {
                ((NavAction) child).parent = this;
            }
        }
        return result;
    }

    public ActionGroup addChild(SdkRequirement child) {
        children.add(child);
        return this;
    }

    public int getChildCount() {
        return children.size();
    }

    /**
     * Sets the loaded children; null goes back to the source.
     */
    public void setItems(SdkRequirement[] items) {
        this.items = items;
    }

    public void clearItems() {
        setItems(null);
    }
}
