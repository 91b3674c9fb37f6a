/*
 * Tutorial page six, which shows the almost-completed text as a plain text view.
 */
package com.pridatia.navigation.gesture.control.tutorial;

import com.pridatia.navigation.gesture.control.R;

public class AlmostCompletedFragment extends TutorialFragment {

    public AlmostCompletedFragment() {
        super(6, R.string.tut_almost_completed_text);
    }
}
