/*
 * Shows a dialog of bar templates in a horizontal list and reports the chosen one to an optional
 * listener. onViewCreated styles the dialog and attaches a TemplateAdapter that calls back into
 * this fragment. It also wires the cancel button, which only closes the dialog. setListener
 * returns the fragment so it can be chained after construction.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.navigation.gesture.control.R;

public class TemplateDialogFragment extends BaseDialogFragment implements TemplateAdapter.OnTemplateClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_template, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UiHelper.styleDialog(requireDialog());

        templateList = view.findViewById(R.id.templateList);

        templateList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        TemplateAdapter adapter = new TemplateAdapter(getContext()).setListener(this);

        templateList.setAdapter(adapter);

        cancelButton = view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    /**
     * Both views are assigned in onViewCreated, so they stay null before the view exists and must
     * not be used earlier.
     */
    public Button cancelButton;
    public RecyclerView templateList;

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onTemplateClick(BarTemplate template) {
        // listener is optional. dismiss() runs after a pick whether or not one is set, just as it does
        // on cancel.
        if (listener != null)
            listener.onTemplateClick(template);

        dismiss();
    }

    public TemplateAdapter.OnTemplateClickListener listener;
    /**
     * Whatever listener is set when a template is clicked is the one notified. Passing null stops
     * notification but still leaves the dialog closing on each pick.
     */
    public TemplateDialogFragment setListener(TemplateAdapter.OnTemplateClickListener listener) {
        this.listener = listener;

        return this;
    }

}
