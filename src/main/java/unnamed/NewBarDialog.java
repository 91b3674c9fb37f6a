package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pridatia.navigation.gesture.control.R;

/**
 * Asks the type of a new bar (1 or 2) and hands it to Listener.onPositionRequested, which goes on
 * to ask the position.
 */
public class NewBarDialog extends DialogFragment {

    public interface Listener {
        void onPositionRequested(int barType);
    }

    public Listener listener;

    public static NewBarDialog newInstance(Listener listener) {
        NewBarDialog dialog = new NewBarDialog();
        dialog.listener = listener;
        // A retained instance keeps the listener field across configuration changes.
        dialog.setRetainInstance(true);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] types = {getString(R.string.bars_type_1), getString(R.string.bars_type_2)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.bars_choose_type)
                .setItems(types, (d, which) -> onTypeChosen(which + 1))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public final void onTypeChosen(int barType) {
        if (listener != null)
            listener.onPositionRequested(barType);
    }
}
