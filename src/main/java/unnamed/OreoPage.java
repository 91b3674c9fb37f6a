package unnamed;

import android.os.Bundle;

import com.pridatia.navigation.gesture.control.R;

/**
 * Tutorial step 10 (Android 8 and later); Tutorial.showStep shows step 5 in its place.
 */
public class OreoPage extends TutorialPage {

    public static OreoPage newInstance(Bundle args) {
        return withLayout(new OreoPage(), R.layout.n_tut_oreo, args);
    }
}
