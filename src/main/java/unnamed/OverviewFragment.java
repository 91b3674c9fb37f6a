package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pridatia.navigation.gesture.control.R;

/**
 * The start screen's first tab: hosts the status views (QuickStatusFragment) as a child fragment.
 */
public class OverviewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_overview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a recreation the child manager restores the status fragment by itself.
        if (getChildFragmentManager().findFragmentById(R.id.quick_status_holder) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.quick_status_holder, new QuickStatusFragment())
                    .commitNow();
        }
    }
}
