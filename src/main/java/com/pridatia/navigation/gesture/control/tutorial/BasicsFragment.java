/*
 * Tutorial page three, which shows the basics text as a plain text view.
 */
package com.pridatia.navigation.gesture.control.tutorial;

import com.pridatia.navigation.gesture.control.R;

public class BasicsFragment extends TutorialFragment {

    public BasicsFragment() {
        super(3, R.string.tut_basics_text);
    }
}
