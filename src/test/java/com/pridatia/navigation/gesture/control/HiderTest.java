package com.pridatia.navigation.gesture.control;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.Intent;
import android.service.quicksettings.Tile;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CacheKeys;
import unnamed.PrefsStore;

/** The navigation-bar hider's tile and its ADB steps. */
@RunWith(RobolectricTestRunner.class)
public class HiderTest {
    @Before
    public void setUp() throws Exception {
        reset();
    }

    @After
    public void tearDown() {
        stopService();
    }

    @Test
    public void tileTapsSendTheHiderCommandsAndTheTileShowsWhatTheServiceStored() throws Exception {
        PrefsStore prefs = PrefsStore.getDefaultInstance(app);
        prefs.threadEditor().putBoolean(CacheKeys.NAV_HIDER_ENABLED, true).apply();
        List<String> writes = new ArrayList<>();  // a nested write changes the value before all are told: count
        SharedPreferences.OnSharedPreferenceChangeListener recorder = (p, key) -> {
            if (CacheKeys.NAV_HIDER_ENABLED.matches(key)) writes.add(key);
        };
        prefs.getPreferences().registerOnSharedPreferenceChangeListener(recorder);
        startService(AccService.class);
        TileService tileService = Robolectric.buildService(TileService.class).create().get();
        tileService.onStartListening();
        Tile tile = tileService.getQsTile();
        assertEquals(Tile.STATE_ACTIVE, tile.getState());

        // active: the tap sends "disable"; the service stores off and answers, the tile redraws
        tileService.onClick();
        idle();
        assertEquals(1, writes.size());
        assertFalse(prefs.getBoolean(CacheKeys.NAV_HIDER_ENABLED, true));
        assertEquals(Tile.STATE_INACTIVE, tile.getState());

        // inactive: the tap sends "enable"; the service stores on, but this host has no overscan
        // (IWindowManager.setOverscan is absent), so it says so and stores off again
        tileService.onClick();
        idle();
        assertEquals(3, writes.size());
        assertFalse(prefs.getBoolean(CacheKeys.NAV_HIDER_ENABLED, true));
        assertEquals(app.getString(R.string.device_not_supported), ShadowToast.getTextOfLatestToast());
        assertEquals(Tile.STATE_INACTIVE, tile.getState());
        prefs.getPreferences().unregisterOnSharedPreferenceChangeListener(recorder);
    }

    @Test
    public void statusTabHiderSwitchShowsTheStoredStateAndWithoutOverscanGoesBack() throws Exception {
        PrefsStore prefs = PrefsStore.getDefaultInstance(app);
        prefs.threadEditor().putBoolean(CacheKeys.NAV_HIDER_ENABLED, true).apply();
        startService(AccService.class);
        CompoundButton hider = openStartPage().get().findViewById(R.id.switch2);
        assertTrue(hider.isShown());
        assertTrue("the switch shows the stored state", hider.isChecked());

        // the tile's command turns the hider off in the service; the open status tab follows the store
        TileService tileService = Robolectric.buildService(TileService.class).create().get();
        tileService.onStartListening();
        tileService.onClick();
        idle();
        assertFalse(hider.isChecked());

        // A touch turning it on: the switch writes the key itself (no command on the bus) only where
        // WindowManagerWrapper.supportsOverscan(); this host has none, so the switch goes back off
        // at once with the Android 11+ dialog, and nothing is stored or sent
        List<String> commands = hear(-28690926035119L, -28716695838895L);
        hider.setPressed(true);  // a finger on it: the tab acts on touches only
        hider.performClick();
        idle();
        assertFalse(hider.isChecked());
        assertFalse(prefs.getBoolean(CacheKeys.NAV_HIDER_ENABLED, true));
        assertTrue(commands.isEmpty());
        assertEquals(app.getString(R.string.nav_hider_api_30_desc), message());

        // the service stops while the tab is open: the switch still shows, and a touch gets the info dialog
        stopService();
        assertTrue(hider.isShown());
        hider.setPressed(true);
        hider.performClick();
        idle();
        assertFalse(hider.isChecked());
        assertEquals(app.getString(R.string.service_must_run), message());
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void adbStepsPageThroughToTheEndAndTheAdbScreenOpens() {
        // without the secure-settings permission step 1 forwards to the ADB step
        NewHideNavAct steps = Robolectric.buildActivity(NewHideNavAct.class, new Intent(app, NewHideNavAct.class)).setup().get();
        idle();
        assertEquals(2, steps.getCurrentStep());
        assertNotNull(steps.findViewById(R.id.btn_adb_dev_settings));

        // Next on the last step warns; Continue ends the steps
        steps.nextButton.performClick();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(steps.isFinishing());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(steps.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(steps).getResultCode());

        ActRemoveNavADB adb = Robolectric.buildActivity(ActRemoveNavADB.class, new Intent(app, ActRemoveNavADB.class)).setup().get();
        assertTrue(adb.sendButton.isShown());
        assertFalse(adb.isFinishing());
    }
}
