/*
 * Keeps its own list copied from the app array, and getItems hands out that live list, so changes
 * to it show in the rows. The selected flag lives on each AppEntry, and the rows only reflect and
 * update it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridatia.navigation.gesture.control.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The apps of AppChooserDialog, one row each with its icon, label and a check box that sets the
 * entry's selected flag.
 */
public class AppChooserAdapter extends BaseAdapter {

    public final Context context;
    public final LayoutInflater inflater;
    public final List<AppEntry> items;

    public AppChooserAdapter(Context context, AppEntry[] apps) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>(Arrays.asList(apps));
    }

    public List<AppEntry> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AppEntry getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an item's id shifts when the list behind getItems changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = convertView != null ? convertView : inflater.inflate(R.layout.item_app_chooser, parent, false);
        final AppEntry entry = getItem(position);

        ((ImageView) view.findViewById(R.id.iv_icon)).setImageDrawable(entry.getIcon());
        ((TextView) view.findViewById(R.id.tv_label)).setText(entry.getLabel());

        final CheckBox checkBox = view.findViewById(R.id.checkbox);
        // The old listener is removed before setChecked because a recycled row still holds the
        // listener of its previous entry, which would otherwise receive this entry's state.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(entry.isSelected());
        checkBox.setOnCheckedChangeListener((button, isChecked) -> entry.setSelected(isChecked));
        // Tapping anywhere on the row toggles the box, which fires the listener and so updates the
        // entry.
        view.setOnClickListener(v -> checkBox.toggle());
        return view;
    }
}
