/*
 * Checks the first launch from a reset state. StartPageActivity starts Tutorial, and the test
 * clicks through it, answering a showing AlertDialog or pressing Next, until Tutorial starts
 * StartPageActivity. That second start page starts nothing and has three tabs.
 */
package com.pridatia.navigation.gesture.control;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    @Test
    public void firstLaunchRunsTheTutorialThenShowsThreeTabs() {
        reset();
        Robolectric.buildActivity(StartPageActivity.class).setup();
        Intent tutorial = nextStarted();
        assertEquals(Tutorial.class.getName(), tutorial.getComponent().getClassName());

        // the user presses Next (and a dialog's positive button) until the tutorial hands back
        Activity page = Robolectric.buildActivity(Tutorial.class, tutorial).setup().get();
        Intent back = null;
        // The 30-step bound makes a tutorial that never hands back fail at assertNotNull instead
        // of looping.
        for (int i = 0; i < 30 && back == null; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing AlertDialog is answered with its positive button; otherwise Next is
            // pressed.
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else {
                page.findViewById(R.id.btn_next).performClick();
            }
            idle();
            back = nextStarted();
        }
        assertNotNull(back);
        assertEquals(StartPageActivity.class.getName(), back.getComponent().getClassName());

        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class, back).setup().get();
        // No new intent shows that, once the tutorial is done, the start page no longer sends the
        // user to it.
        assertNull(nextStarted());
        assertEquals(3, ((TabLayout) start.findViewById(R.id.tabs)).getTabCount());
    }
}
