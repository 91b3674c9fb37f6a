/*
 * Tutorial page four, which shows the edit mode text as a plain text view.
 */
package com.pridatia.navigation.gesture.control.tutorial;

import com.pridatia.navigation.gesture.control.R;

public class EditModeFragment extends TutorialFragment {

    public EditModeFragment() {
        super(4, R.string.tut_edit_mode_text);
    }
}
