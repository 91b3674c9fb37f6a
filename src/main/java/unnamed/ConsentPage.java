package unnamed;

import com.pridatia.navigation.gesture.control.R;

/**
 * Tutorial step 11: what the app needs and does; the activity's buttons agree or exit.
 */
public class ConsentPage extends TutorialPage {
    @Override
    public int getLayout() {
        return R.layout.n_tut_consent;
    }
}
