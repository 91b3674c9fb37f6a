/*
 * Holds the caller's list by reference, so changes to it show after notifyDataSetChanged. Item ids
 * are simply the positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView adapter over a fixed list of items; subclasses build the rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public final Context context;
    public final LayoutInflater inflater;
    public final List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        // The inflater is created once here, for subclasses to inflate their rows in getView.
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
