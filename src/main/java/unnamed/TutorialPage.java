package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * One page of the tutorial: shows the layout given in its arguments (pages with their own layout
 * override getLayout).
 */
public class TutorialPage extends Fragment {
    public static final String ARG_LAYOUT = "layout";

    public static TutorialPage withLayout(int layout, Bundle args) {
        return withLayout(new TutorialPage(), layout, args);
    }

    public static <T extends Fragment> T withLayout(T page, int layout, Bundle args) {
        Bundle arguments = args == null ? new Bundle() : new Bundle(args);
        arguments.putInt(ARG_LAYOUT, layout);
        page.setArguments(arguments);
        return page;
    }

    public int getLayout() {
        return getArguments() == null ? 0 : getArguments().getInt(ARG_LAYOUT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }
}
