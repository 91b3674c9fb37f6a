/*
 * Step-based setup with two screens from createFragment, driven by the StepActivity base.
 * SettingsKeys.isSettingEnabled steers the flow. Step 1 jumps to step 3 when the setting is on and
 * to step 2 otherwise, and at step 2 the setup completes through the button or on resume once the
 * setting is on.
 */
package com.pridatia.navigation.gesture.control;

import android.content.DialogInterface;
import android.widget.Button;

import unnamed.AdbTutorialFragment;
import androidx.appcompat.app.AlertDialog;
import unnamed.PrefKey;
import unnamed.SettingsKeys;
import unnamed.StepActivity;
import unnamed.StepFragment;
import unnamed.UnknownStepException;

public class NewHideNavAct extends StepActivity {

    @Override
    public PrefKey.IntPrefKey getSetupConfig() {
        // No IntPrefKey is supplied as the setup config.
        return null;
    }

    @Override
    public void onStepChanged(final int step) {
        if (step == 1)
            goToStep(SettingsKeys.isSettingEnabled(this) ? 3 : 2);
    }

    @Override
    public StepFragment createFragment(int step) {
        switch (step) {
            case 1:
                return StepFragment.newInstance(R.layout.n_adb_welcome, null);
            case 2:
                return AdbTutorialFragment.newInstance();
            default:
                // Only steps 1 and 2 have screens; any other number throws UnknownStepException.
                throw new UnknownStepException(step);
        }
    }

    @Override
    public void onButtonClicked(final Button button, final int step) {
        if (step == 2) {
            // While the setting is off, a confirmation dialog appears first; Continue completes
            // the setup anyway, and Cancel leaves the user on step 2.
            if (SettingsKeys.isSettingEnabled(this))
                completeSetup();
            else {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.n_adb_tut_usb_d_e_t)
                        .setMessage(R.string.n_adb_tut_usb_d_e_d)
                        .setPositiveButton(R.string.tut_continue, (dialog, which) -> onTutorialContinue(dialog, which))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        }
    }

    private void onTutorialContinue(final DialogInterface dialog, final int which) {
        completeSetup();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Completes as soon as the user returns to step 2 with the setting now on, without
        // pressing the button.
        if (getCurrentStep() == 2 && SettingsKeys.isSettingEnabled(this))
            completeSetup();
    }

}
