/*
 * Builds a list dialog of bar positions, leaving out the position a stored bar already has, and
 * sends the tapped one through onPositionChosen. Which path runs depends only on whether the
 * factory set barId.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pridatia.navigation.gesture.control.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks a bar position: 10 bottom, 11 left, 12 right. For a new bar (newInstance(Listener)) the
 * choice goes to Listener.onPositionConfirmed. For a stored bar (newInstance(String)) the other
 * two positions are offered and the bar is moved there with ProfileManager.switchProfile,
 * turning its gestures with it while the check box is ticked.
 */
public class BarPositionDialog extends DialogFragment {

    public interface Listener {
        void onPositionConfirmed(int position);
    }

    /**
     * POSITIONS and LABELS are parallel: the label at index i names the position at index i, so
     * both arrays must keep the same order and length.
     */
    public static final int[] POSITIONS = {Side.CENTER.code, Side.PREVIOUS.code, Side.NEXT.code};
    public static final int[] LABELS = {R.string.bottom_bar, R.string.side_bar_left, R.string.side_bar_right};

    public Listener listener;
    public String barId;
    public CheckBox moveGesturesBox;

    public static BarPositionDialog newInstance(Listener listener) {
        BarPositionDialog dialog = new BarPositionDialog();
        dialog.listener = listener;
        // A retained instance keeps the fields across configuration changes.
        dialog.setRetainInstance(true);
        return dialog;
    }

    public static BarPositionDialog newInstance(String barId) {
        BarPositionDialog dialog = new BarPositionDialog();
        dialog.barId = barId;
        dialog.setRetainInstance(true);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        // For a new bar current is -1, which matches no code, so all three positions are listed. A
        // stored bar with no saved position counts as bottom (10), which leaves left and right.
        int current = barId == null ? -1 : PrefsStore.getInstance(context, barId).getInt(CacheKeys.barPositionKey, Side.CENTER.code);

        // positions is filled in step with labels so that the tapped index maps back to the right
        // code. For example, current 11 gives positions [10, 12].
        final List<Integer> positions = new ArrayList<>();
        List<CharSequence> labels = new ArrayList<>();
        for (int i = 0; i < POSITIONS.length; i++) {
            if (POSITIONS[i] == current)
                continue;
            positions.add(POSITIONS[i]);
            labels.add(getString(LABELS[i]));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.bars_choose_position)
                .setItems(labels.toArray(new CharSequence[0]), (d, which) -> onPositionChosen(positions.get(which)))
                .setNegativeButton(R.string.cancel, null);
        if (barId != null) {
            moveGesturesBox = new CheckBox(context);
            moveGesturesBox.setText(R.string.bars_move_gestures);
            // Ticked by default, so moving a bar turns its gestures with it unless the user
            // unticks the box.
            moveGesturesBox.setChecked(true);
            builder.setView(moveGesturesBox);
        }
        return builder.create();
    }

    /**
     * When neither barId nor listener is set, a choice does nothing.
     */
    public final void onPositionChosen(int position) {
        if (barId != null) {
            ProfileManager.switchProfile(Side.fromCode(position), barId, requireContext(),
                    moveGesturesBox == null || moveGesturesBox.isChecked());
        } else if (listener != null) {
            listener.onPositionConfirmed(position);
        }
    }
}
