/*
 * A dialog fragment that lists the AppEntry array given to newInstance in a ListView through an
 * AppChooserAdapter, with save and cancel buttons. newInstance puts the array and listener
 * straight onto the instance. onCreate wraps the array in the adapter and onCreateView binds that
 * adapter to the list. On save, the entries whose isSelected is true are gathered in adapter order
 * and passed to the listener before the dialog closes.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pridatia.navigation.gesture.control.R;

import java.util.ArrayList;
import java.util.List;

public class AppChooserDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Built in onCreate and read by onCreateView and onClick, so it stays null until onCreate has
     * run.
     */
    public AppChooserAdapter adapter;

    public AppEntry[] apps;
    public ChooserListener callback;

    /**
     * Kept as fields so onClick can tell the two buttons apart by reference identity.
     */
    public Button saveButton, cancelButton;

    public static AppChooserDialog newInstance(AppEntry[] apps, ChooserListener callback) {
        AppChooserDialog instance = new AppChooserDialog();
        instance.apps = apps;
        instance.callback = callback;
        // The fragment object is kept across configuration changes, so apps and callback survive a
        // rotation even though they are never written to the saved bundle.
        instance.setRetainInstance(true);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // apps must come from newInstance. An instance created without it fails here; one restored
        // without it (the process was killed) closes, with an empty list until it goes.
        if (apps == null && savedInstanceState == null)
            throw new IllegalArgumentException(StringDecoder.decode(-23038749073583L));
        if (apps == null) {
            apps = new AppEntry[0];
            dismiss();
        }

        // Built before super.onCreate, from either the given array or the empty one set on the
        // restore path.
        adapter = new AppChooserAdapter(getContext(), apps);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UiHelper.styleDialog(requireDialog());

        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_app_chooser, container, false);

        ListView listview = layout.findViewById(R.id.listview);
        saveButton = layout.findViewById(R.id.btn_save);
        cancelButton = layout.findViewById(R.id.btn_cancel);

        // onCreateView depends on onCreate having built the adapter first.
        if (adapter == null)
            throw new IllegalStateException(StringDecoder.decode(-23128943386799L));

        listview.setAdapter(adapter);

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        return layout;
    }

    @Override
    public void onClick(View view) {
        if (view == saveButton) {
            // Filters in adapter order: items A (selected), B and C (selected) yield [A, C], and
            // no selection yields an empty array.
            List<AppEntry> adapterApps = adapter.getItems();
            List<AppEntry> apps = new ArrayList<>();
            for (AppEntry entry : adapterApps) {
                if (entry.isSelected())
                    apps.add(entry);
            }
            // The listener runs before the dialog is dismissed.
            callback.onSelected(apps.toArray(new AppEntry[0]));
            dismiss();
        } else if (view == cancelButton)
            dismiss();
    }

    public interface ChooserListener {
        void onSelected(AppEntry[] apps);
    }
}
