package unnamed;

import android.os.Bundle;

import com.pridatia.navigation.gesture.control.R;

/**
 * Tutorial step 9: about the bottom bar that takes the navigation bar's place.
 */
public class NavBarPage extends TutorialPage {

    public static NavBarPage newInstance(Bundle args) {
        return withLayout(new NavBarPage(), R.layout.n_tut_nav_bar, args);
    }
}
