/*
 * Shows a dialog of six check boxes for choosing which setting groups to export or import, and
 * reports the choice once to a ResultListener. onViewCreated binds the views and runs
 * setupCheckBoxes, which disables boxes not listed in enabledItems and seeds checkedCount.
 * onCheckedChanged keeps that count and hides OK at zero. Clicking either button or dismissing the
 * dialog goes through notifyResult, whose resultSent flag lets only the first result through.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.pridatia.navigation.gesture.control.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExportImportDialog extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Receives at most one result; when it is null, notifyResult does nothing.
     */
    public ResultListener listener;

    public CheckBox gesturesBox, positionBox, appearanceBox, soundBox, detectionBox, behaviorBox;
    public Button okButton, cancelButton;
    public TextView titleView;

    // 1 = export, anything else = import
    public int mode = 1;
    /**
     * resultSent is set by the first notifyResult call that reaches the listener and blocks every
     * later one.
     */
    public boolean checkedByDefault = true, resultSent;
    /**
     * Ids, 1 to 6, of the boxes the user may tick; read only when the view is built, so
     * setEnabledItems must be called before that.
     */
    public Integer[] enabledItems = {1,2,3,4,5,6};
    /**
     * Number of ticked enabled boxes; OK is shown only while it is above zero.
     */
    public int checkedCount;

    public ExportImportDialog() {
    }

    public static ExportImportDialog newInstance(ResultListener listener, int mode, boolean initialChecked) {
        ExportImportDialog dialog = new ExportImportDialog();
        dialog.mode = mode;
        dialog.checkedByDefault = initialChecked;
        dialog.listener = listener;
        // Retained, so fields such as listener and mode are kept across configuration changes
        // instead of being rebuilt through the no-argument constructor.
        dialog.setRetainInstance(true);
        return dialog;
    }

    public ExportImportDialog setEnabledItems(Integer... items) {
        enabledItems = items;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UiHelper.styleDialog(requireDialog());
        return inflater.inflate(R.layout.fragment_ei, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fixes the window width at 240 dp and lets its height follow the content.
        requireDialog().getWindow().setLayout(DisplayUtils.dpToPx(240), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gesturesBox = view.findViewById(R.id.cb_gestures);
        positionBox = view.findViewById(R.id.cb_position);
        appearanceBox = view.findViewById(R.id.cb_appearance);
        soundBox = view.findViewById(R.id.cb_sound);
        detectionBox = view.findViewById(R.id.cb_detection);
        behaviorBox = view.findViewById(R.id.cb_behavior);
        okButton = view.findViewById(R.id.btn_ok);
        cancelButton = view.findViewById(R.id.btn_cancel);
        titleView = view.findViewById(R.id.tv_title);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        String text = getString(mode == 1 ? R.string.export : R.string.importTo);
        okButton.setText(text);
        titleView.setText(text);

        setupCheckBoxes(gesturesBox, positionBox, appearanceBox, soundBox, detectionBox, behaviorBox);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkedCount = isChecked ? checkedCount + 1 : checkedCount - 1;
        okButton.setVisibility(checkedCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Cancel also sends the ticked ids, but with confirm false; dismiss() then reaches
        // onDismiss, whose second report resultSent suppresses.
        notifyResult(v == okButton, getSelectedItems());
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers closing without a button, such as back or an outside touch: the listener gets
        // confirm false and no ids, unless a button already reported.
        notifyResult(false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    // Item ids are the 1-based positions of the check boxes.
    public final void setupCheckBoxes(CheckBox... checkBoxes) {
        List<Integer> enabled = Arrays.asList(enabledItems);
        // Starts from every box and subtracts each disabled one below; e.g. enabledItems {1, 3}
        // with checkedByDefault gives 6 - 4 = 2, so OK stays visible.
        if (checkedByDefault) checkedCount = checkBoxes.length;

        int index = 0;
        for (CheckBox checkBox: checkBoxes) {
            index++;
            if (enabled.contains(index)) {
                // setChecked runs before the listener is attached, so the initial tick is not
                // counted a second time by onCheckedChanged.
                checkBox.setChecked(checkedByDefault);
                checkBox.setOnCheckedChangeListener(this);
            } else {
                checkBox.setChecked(false);
                // Disabled boxes never get the listener and stay unchecked, so getSelectedItems
                // never returns their ids.
                checkBox.setEnabled(false);
                if (checkedByDefault) --checkedCount;
            }
        }
        // As in onCheckedChanged, OK is hidden while nothing is checked.
        okButton.setVisibility(checkedCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public final Integer[] getSelectedItems() {
        List<Integer> selectedItems = new ArrayList<>();
        if (gesturesBox.isChecked()) selectedItems.add(1);
        if (positionBox.isChecked()) selectedItems.add(2);
        if (appearanceBox.isChecked()) selectedItems.add(3);
        if (soundBox.isChecked()) selectedItems.add(4);
        if (detectionBox.isChecked()) selectedItems.add(5);
        if (behaviorBox.isChecked()) selectedItems.add(6);

        // Gives an empty array when nothing is ticked.
        return selectedItems.toArray(new Integer[0]);
    }

    public final void notifyResult(boolean confirm, Integer... selectedItems) {
        if (listener != null && !resultSent) {
            listener.onResult(confirm, selectedItems);
            resultSent = true;
        }
    }

    public interface ResultListener {
        void onResult(boolean confirm, Integer... selectedItems);
    }
}
