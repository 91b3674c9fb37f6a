/*
 * An animatable Property that sets one alpha on every current child of a ViewGroup and stores it
 * in a view tag. Because the group's own alpha is left alone, get reads that tag to report the
 * last value set.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.pridatia.navigation.gesture.control.R;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

    /**
     * Applies one alpha value to all children of a ViewGroup and keeps it as a view tag.
     */
    public static final Property<ViewGroup, Float> childrenAlpha =
            new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);

    }

    @Override
    public void set(ViewGroup viewGroup, Float alpha) {
        final float value = alpha;
        viewGroup.setTag(R.id.tag_children_alpha, value);

        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(value);
        }
    }

    @Override
    public Float get(ViewGroup viewGroup) {

        final Float alpha = (Float) viewGroup.getTag(R.id.tag_children_alpha);
        // With no tag yet, the value reported is fully opaque 1.
        return alpha != null ? alpha : 1f;
    }
}
