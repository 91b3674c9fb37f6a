package unnamed;

import android.os.Bundle;

/**
 * One step of a StepActivity: shows the layout given in its arguments.
 */
public class StepFragment extends TutorialPage {

    public static StepFragment newInstance(int layout, Bundle args) {
        return withLayout(new StepFragment(), layout, args);
    }
}
