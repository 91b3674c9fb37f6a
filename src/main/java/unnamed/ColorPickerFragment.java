package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Shows a ColorPickerDialog through a FragmentManager, as ColorPickerDialog.newInstance returns
 * it: newInstance(color).setListener(..).setColors(..).show(fm, tag).
 */
public class ColorPickerFragment extends DialogFragment {

    public int color;
    public ColorPickerDialog.OnColorSelectedListener listener;
    public Integer[] colors = new Integer[0];

    public ColorPickerFragment() {
        // The listener lives only in this instance, so it is kept across configuration changes.
        setRetainInstance(true);
    }

    public ColorPickerFragment setColor(int color) {
        this.color = color;
        return this;
    }

    public ColorPickerFragment setListener(ColorPickerDialog.OnColorSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public ColorPickerFragment setColors(Integer[] colors) {
        this.colors = colors;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ColorPickerDialog(requireContext(), color).setListener(listener).setSwatches(colors);
    }
}
