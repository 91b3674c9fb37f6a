package com.pridatia.navigation.gesture.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.Bits;
import unnamed.FlagHolder;
import unnamed.PrefsStore;
import unnamed.ProFeaturesFragment;
import unnamed.ProfileManager;
import unnamed.StringDecoder;

/** The licence check: the licence service (its stand-in) refuses, and pro stays locked. */
@RunWith(RobolectricTestRunner.class)
public class ProFeaturesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final int flags = FlagHolder.getDefault().getFlags();

    @Before
    @After
    public void restore() {
        FlagHolder.getDefault().flags = flags;
        PrefsStore.instances.clear();
    }

    @Test
    public void refusedLicenceShowsUnlicensedAndKeepsProLocked() {
        // Settings adds the check without showing it; a plain activity shows it as a screen would
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProFeaturesFragment pro = new ProFeaturesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pro).commitNow();
        Ui.idle();
        assertEquals(app.getString(R.string.pro_features_disabled_title), pro.proFeaturesStatus.getText().toString());
        assertEquals(app.getString(R.string.pro_key_not_licensed), pro.licenseStatusDetails.getText().toString());
        assertEquals(View.VISIBLE, pro.licenseDetailsLayout.getVisibility());
        assertFalse(Bits.hasFlag(32, FlagHolder.getDefault().getFlags()));

        // Settings runs the same check; the rotation entries of a bar's behaviour page stay locked
        String bar = ProfileManager.createProfile(app, 1, 10, true);
        ActivityController<Settings> settings = Robolectric.buildActivity(Settings.class, new Intent(app, Settings.class)
                .putExtra(StringDecoder.decode(-77524704190639L), 6)
                .putExtra(StringDecoder.decode(-77511819288751L), bar)).setup();
        Ui.idle();
        settings.pause().resume();
        Ui.idle();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) settings.get().getSupportFragmentManager()
                .findFragmentByTag(StringDecoder.decode(-77546179027119L));
        assertFalse(page.findPreference(app.getString(R.string.pref_mode_rotation_portrait_key)).isEnabled());
        assertFalse(Ui.row(page, R.string.pref_mode_rotation_landscape_key).isEnabled());
        assertFalse(Bits.hasFlag(32, FlagHolder.getDefault().getFlags()));
    }
}
