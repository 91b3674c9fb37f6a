package com.pridatia.navigation.gesture.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.Intent;
import android.service.quicksettings.Tile;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CacheKeys;
import unnamed.PrefsStore;

/** Issue 9: the navigation-bar hider's tile and its ADB steps. */
@RunWith(RobolectricTestRunner.class)
public class HiderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<AccService> service;

    @Before
    public void setUp() throws Exception {
        ServiceHost.reset();
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
    }

    @Test
    public void tileTapsSendTheHiderCommandsAndTheTileShowsWhatTheServiceStored() throws Exception {
        PrefsStore prefs = PrefsStore.getDefaultInstance(app);
        prefs.edit().putBoolean(CacheKeys.NAV_HIDER_ENABLED, true).apply();
        List<String> writes = new ArrayList<>();  // a nested write changes the value before all are told: count
        SharedPreferences.OnSharedPreferenceChangeListener recorder = (p, key) -> {
            if (CacheKeys.NAV_HIDER_ENABLED.matches(key)) writes.add(key);
        };
        prefs.getSharedPreferences().registerOnSharedPreferenceChangeListener(recorder);
        service = ServiceHost.start();
        TileService tileService = Robolectric.buildService(TileService.class).create().get();
        tileService.onStartListening();
        Tile tile = tileService.getQsTile();
        assertEquals(Tile.STATE_ACTIVE, tile.getState());

        // active: the tap sends "disable"; the service stores off and answers, the tile redraws
        tileService.onClick();
        ServiceHost.idle();
        assertEquals(1, writes.size());
        assertFalse(prefs.getBoolean(CacheKeys.NAV_HIDER_ENABLED, true));
        assertEquals(Tile.STATE_INACTIVE, tile.getState());

        // inactive: the tap sends "enable"; the service stores on, but this host has no overscan
        // (IWindowManager.setOverscan is absent), so it says so and stores off again
        tileService.onClick();
        ServiceHost.idle();
        assertEquals(3, writes.size());
        assertFalse(prefs.getBoolean(CacheKeys.NAV_HIDER_ENABLED, true));
        assertEquals(app.getString(R.string.device_not_supported), ShadowToast.getTextOfLatestToast());
        assertEquals(Tile.STATE_INACTIVE, tile.getState());
        prefs.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(recorder);
    }

    @Test
    public void adbStepsPageThroughToTheEndAndTheAdbScreenOpens() {
        // without the secure-settings permission step 1 forwards to the ADB step
        NewHideNavAct steps = Robolectric.buildActivity(NewHideNavAct.class, new Intent(app, NewHideNavAct.class)).setup().get();
        ServiceHost.idle();
        assertEquals(2, steps.getCurrentStep());
        assertNotNull(steps.findViewById(R.id.btn_adb_dev_settings));

        // Next on the last step warns; Continue ends the steps
        steps.nextButton.performClick();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(steps.isFinishing());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServiceHost.idle();
        assertTrue(steps.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(steps).getResultCode());

        ActRemoveNavADB adb = Robolectric.buildActivity(ActRemoveNavADB.class, new Intent(app, ActRemoveNavADB.class)).setup().get();
        assertTrue(adb.sendButton.isShown());
        assertFalse(adb.isFinishing());
    }
}
