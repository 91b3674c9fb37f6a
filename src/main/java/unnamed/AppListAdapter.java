/*
 * Builds one row per app entry: icon, label, a check box bound to the entry's selected flag and a
 * swatch of the entry's start colour. Tapping the row toggles the check box, whose listener goes
 * through setEntrySelected. Picking a colour on the swatch marks the app selected. Each change
 * calls notifyDataSetChanged so that recycled rows redraw from their entries.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridatia.navigation.gesture.control.R;

import java.util.List;

/**
 * Apps with their own indicator color. A checked app keeps its color; the swatch opens a color
 * picker for it. Unchecking an app gives it the default color (the selected item) again.
 */
public class AppListAdapter extends SelectableAdapter<GradientColor> {

    public AppListAdapter(Context context, List<TaggedAppEntry<GradientColor>> items, GradientColor selectedItem) {
        super(context, items, selectedItem);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = convertView != null ? convertView : inflater.inflate(R.layout.item_app_list, parent, false);
        final TaggedAppEntry<GradientColor> entry = getItem(position);

        ((ImageView) view.findViewById(R.id.iv_icon)).setImageDrawable(entry.getIcon());
        ((TextView) view.findViewById(R.id.tv_label)).setText(entry.getLabel());

        final CheckBox checkBox = view.findViewById(R.id.checkbox);
        // The listener is cleared before setChecked because a recycled view still carries the
        // previous entry's listener. Without this, binding the row would call setEntrySelected on
        // the old entry and could reset its colour.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(entry.isSelected());
        checkBox.setOnCheckedChangeListener((button, isChecked) -> setEntrySelected(entry, isChecked));
        view.setOnClickListener(v -> checkBox.toggle());

        final ImageView swatch = view.findViewById(R.id.color_preview);
        swatch.setBackgroundColor(entry.getTag().getStartColor());
        swatch.setOnClickListener(v -> new ColorPickerDialog(context, entry.getTag().getStartColor())
                .setListener(color -> {
                    entry.getTag().setStartColor(color);
                    // Picking a colour also checks the app, so the chosen colour survives a save.
                    entry.setSelected(true);
                    notifyDataSetChanged();
                })
                .setSwatches(DisplayUtils.toIntegerArray(context.getResources().getIntArray(R.array.colors)))
                .show());
        return view;
    }

    public void setEntrySelected(TaggedAppEntry<GradientColor> entry, boolean selected) {
        entry.setSelected(selected);
        if (!selected) {
            // Copies start, reversed and end from the selected item into this entry's own tag, so
            // an unchecked app shows the default gradient rather than its last custom one.
            entry.getTag().setStartColor(getSelectedItem().getStartColor())
                    .setReversed(getSelectedItem().isReversed())
                    .setEndColor(getSelectedItem().getEndColor());
        }
        notifyDataSetChanged();
    }
}
