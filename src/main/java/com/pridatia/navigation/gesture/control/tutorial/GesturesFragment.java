/*
 * Tutorial page five, which shows the gestures text as a plain text view.
 */
package com.pridatia.navigation.gesture.control.tutorial;

import com.pridatia.navigation.gesture.control.R;

public class GesturesFragment extends TutorialFragment {

    public GesturesFragment() {
        super(5, R.string.tut_gestures_text);
    }
}
