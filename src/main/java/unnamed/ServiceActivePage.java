/*
 * Makes a tutorial page through withLayout with one fixed layout and null arguments.
 */
package unnamed;

import com.pridatia.navigation.gesture.control.R;

/**
 * Tutorial step 4: the service runs.
 */
public class ServiceActivePage extends TutorialPage {

    public static ServiceActivePage newInstance() {
        return withLayout(new ServiceActivePage(), R.layout.n_tut_service_active, null);
    }
}
