/*
 * Tutorial page one, which shows the welcome text as a plain text view.
 */
package com.pridatia.navigation.gesture.control.tutorial;

import com.pridatia.navigation.gesture.control.R;

public class WelcomeFragment extends TutorialFragment {

    public WelcomeFragment() {
        super(1, R.string.tut_welcome_text);
    }
}
