package com.pridatia.navigation.gesture.control;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.Bits;
import unnamed.FlagHolder;
import unnamed.GesturePreferenceFragment;
import unnamed.ProFeaturesFragment;
import unnamed.ProfileManager;

/** The licence check: the licence service (its stand-in) refuses, and pro stays locked. */
@RunWith(RobolectricTestRunner.class)
public class ProFeaturesTest {
    @Rule
    public final TestRule fresh = freshStart();

    @Test
    public void refusedLicenceShowsUnlicensedAndKeepsProLocked() {
        // Settings adds the check without showing it; a plain activity shows it as a screen would
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProFeaturesFragment pro = new ProFeaturesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pro).commitNow();
        idle();
        assertEquals(app.getString(R.string.pro_features_disabled_title), pro.proFeaturesStatus.getText().toString());
        assertEquals(app.getString(R.string.pro_key_not_licensed), pro.licenseStatusDetails.getText().toString());
        assertEquals(View.VISIBLE, pro.licenseDetailsLayout.getVisibility());
        assertFalse(Bits.hasFlag(32, FlagHolder.getDefault().getFlags()));

        // Settings runs the same check; the rotation entries of a bar's behaviour page stay locked
        String bar = ProfileManager.createProfile(app, 1, 10, true);
        ActivityController<Settings> settings = Ui.openSettings(bar, 6);
        settings.pause().resume();
        idle();
        GesturePreferenceFragment page = Ui.page(settings.get());
        assertFalse(page.findPreference(app.getString(R.string.pref_mode_rotation_portrait_key)).isEnabled());
        assertFalse(Ui.row(page, R.string.pref_mode_rotation_landscape_key).isEnabled());
        assertFalse(Bits.hasFlag(32, FlagHolder.getDefault().getFlags()));
    }
}
