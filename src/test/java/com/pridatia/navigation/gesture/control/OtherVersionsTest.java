package com.pridatia.navigation.gesture.control;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ProfileManager;

/** The activities from other versions run to their ends; AdminImpl answers its broadcast. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionsTest {
    @Before
    public void setUp() throws Exception {
        reset();
    }

    private void assertStartsTheStartPage(Activity tutorial) {
        assertTrue(tutorial.isFinishing());
        assertEquals(StartPageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void otherVersionsRunToTheirEnds() throws Exception {
        // the older tutorial opens at the page its intent names and ends after page 6
            Intent intent = new Intent(app, com.pridatia.navigation.gesture.control.tutorial.Tutorial.class).putExtra("KEY_PAGE_COUNT", 5);
            com.pridatia.navigation.gesture.control.tutorial.Tutorial old = Robolectric.buildActivity(
                    com.pridatia.navigation.gesture.control.tutorial.Tutorial.class, intent).setup().get();
            assertEquals(5, old.getCurrentPage());
            for (int page = 6; page <= 7; page++) {
                old.findViewById(R.id.btn_tutorial_next).performClick();
                idle();
            }
            assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("tut_solved", false));
            assertStartsTheStartPage(old);

        // the newer one, told the service started while it is off: the permission page, whose
        // warning's Continue skips to page 4, then 5, then the start page
        Intent started = new Intent("com.pridatia.navigation.gesture.control.newTutorial.Tutorial.SERVICE_STARTED")
                .setClass(app, com.pridatia.navigation.gesture.control.newTutorial.Tutorial.class);
        AppCompatActivity newer = Robolectric.buildActivity(com.pridatia.navigation.gesture.control.newTutorial.Tutorial.class, started).setup().get();
        newer.findViewById(R.id.btn_next).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        for (int page = 4; page <= 5; page++) {
            newer.findViewById(R.id.btn_next).performClick();
            idle();
        }
        assertStartsTheStartPage(newer);

        // the older action editor lists the actions; up leaves it from the top level
        AppCompatActivity editor = Robolectric.buildActivity(com.pridatia.navigation.gesture.control.actionEditor.ActionEditor.class,
                new Intent().putExtra("pref_key", "k")).setup().get();
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("list"));
        editor.onSupportNavigateUp();
        assertTrue(editor.isFinishing());

        // the older settings screen shows a bar's page (id, type) with the licence fragment
        String bar = ProfileManager.createProfile(app, 1, 10, true);
        PartPrefActivity settings = Robolectric.buildActivity(PartPrefActivity.class,
                new Intent().putExtra("id", bar).putExtra("type", 1)).setup().get();
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("settings"));
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("licence"));
        settings.onSupportNavigateUp();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void adminEnabledRemovesTheBarsSixMinutesLaterOnAForeignSignature() throws Exception {
        // its signature check stays as written; here the lookup by hidden name answers 0, not the app's hash
        String bar = ProfileManager.createProfile(app, 1, 10, true);
        app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(new ComponentName(app, AdminImpl.class)));
        idle();
        idle(Duration.ofMinutes(5).toMillis());
        Thread.sleep(200);
        assertTrue(barIds().contains(bar));
        idle(Duration.ofMinutes(1).toMillis());
        waitFor(() -> !barIds().contains(bar));
        assertFalse(barIds().contains(bar));
    }
}
