package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list ActionListFragment shows its levels in.
 */
public class ActionListView extends ListView {

    public ActionListView(Context context) {
        super(context);
    }

    @Override
    public ActionAdapter getAdapter() {
        return (ActionAdapter) super.getAdapter();
    }
}
