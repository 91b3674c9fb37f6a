/*
 * Lists the adapter's entries and, on save, collects the entries whose selected flag is set,
 * passes them to the listener and dismisses. Cancel only dismisses. The adapter is set only by
 * newInstance, so the dialog must be created through it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.pridatia.navigation.gesture.control.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the apps of a SelectableAdapter and hands the checked ones to the listener on save.
 */
public class AppListDialog extends BaseDialogFragment implements View.OnClickListener {

    public SelectableAdapter adapter;
    public OnSaveListener listener;
    public Button saveButton, cancelButton;

    /**
     * Adapter and listener are kept only in fields; the retained instance keeps them across
     * configuration changes.
     */
    public static <S extends StorableValue> AppListDialog newInstance(SelectableAdapter<S> adapter, OnSaveListener<S> listener) {
        final AppListDialog dialog = new AppListDialog();
        dialog.adapter = adapter;
        dialog.listener = listener;
        dialog.setRetainInstance(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UiHelper.styleDialog(requireDialog());

        final View layout = inflater.inflate(R.layout.dialog_app_list, container, false);
        final ListView listView = layout.findViewById(R.id.listview);
        saveButton = layout.findViewById(R.id.btn_save);
        cancelButton = layout.findViewById(R.id.btn_cancel);

        listView.setAdapter(adapter);
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        return layout;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        // The buttons are told apart by identity against the fields assigned in onCreateView, so a
        // click is recognised only after that method has run.
        if (view == saveButton) {
            // The list keeps adapter order and is empty when nothing is checked; the listener
            // still receives it.
            final List<TaggedAppEntry> selected = new ArrayList<>();
            for (Object item : adapter.getItems()) {
                if (((TaggedAppEntry) item).isSelected()) selected.add((TaggedAppEntry) item);
            }
            // With a null listener the selection is dropped, but the dialog still closes.
            if (listener != null) listener.onSave(selected);
            dismiss();
        } else if (view == cancelButton) {
            dismiss();
        }
    }

    public interface OnSaveListener<S extends StorableValue> {
        void onSave(List<TaggedAppEntry<S>> newData);
    }
}
