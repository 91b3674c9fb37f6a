/*
 * List adapter over TaggedAppEntry items that also carries one selected value, fixed at
 * construction and exposed through getSelectedItem.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public abstract class SelectableAdapter<S extends StorableValue> extends BaseListAdapter<TaggedAppEntry<S>> {

    public final S selectedItem;

    public SelectableAdapter(Context context, List<TaggedAppEntry<S>> items, S selectedItem) {
        super(context, items);
        this.selectedItem = selectedItem;
    }

    public S getSelectedItem() {
        return selectedItem;
    }
}
