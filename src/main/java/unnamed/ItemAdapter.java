/*
 * Adapts an array of Described items for a spinner: the closed spinner and its drop-down both use
 * the stock platform item layouts, and each row's text is then replaced with the item's getTitle
 * for the adapter's context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner adapter that shows each item by its title.
 */
public class ItemAdapter extends ArrayAdapter<Described> {

    public ItemAdapter(Context context, Described[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return withTitle(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withTitle(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The cast holds because both stock spinner layouts are a single TextView; it overwrites the
     * text the superclass already set from the item.
     */
    public View withTitle(View view, int position) {
        ((TextView) view).setText(getItem(position).getTitle(getContext()));
        return view;
    }
}
