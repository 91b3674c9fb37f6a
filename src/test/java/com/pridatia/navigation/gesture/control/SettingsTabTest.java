package com.pridatia.navigation.gesture.control;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import unnamed.CacheKeys;
import unnamed.PrefKey;
import unnamed.PrefsStore;
import unnamed.SettingsFragment;
import unnamed.StringDecoder;

/** StartPageActivity's settings tab: the per-app lists, sending the logs, the licences. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    @Rule
    public final TestRule tasks = runTasksAtOnce();

    @Before
    public void forgetStaticState() {
        reset();
    }

    /** Opens the per-app list behind the row: AppChooserDialog, filled with the apps off the main thread. */
    private static DialogFragment openChooser(StartPageActivity start, SettingsFragment tab, int keyRes) {
        Ui.row(tab, keyRes).performClick();
        idle();
        return (DialogFragment) start.getSupportFragmentManager().findFragmentByTag(StringDecoder.decode(-41584417857711L));
    }

    private static View appRow(DialogFragment chooser, String label) {
        return Ui.appRow(chooser.requireView().findViewById(R.id.listview), label);
    }

    private static boolean checked(View appRow) {
        return ((CheckBox) appRow.findViewById(R.id.checkbox)).isChecked();
    }

    /** Checks the app in the list and saves; the list keeps what it held and shows the app checked when it opens again. */
    private void choose(StartPageActivity start, SettingsFragment tab, int keyRes, PrefKey.ListKey key, String packageName, String label) {
        Set<String> stored = new HashSet<>(PrefsStore.getDefaultInstance(app).getStringSetOrEmpty(key));
        DialogFragment chooser = openChooser(start, tab, keyRes);
        assertFalse(checked(appRow(chooser, label)));
        appRow(chooser, label).performClick();
        chooser.requireView().findViewById(R.id.btn_save).performClick();
        idle();
        stored.add(packageName);
        assertEquals(stored, PrefsStore.getDefaultInstance(app).getStringSetOrEmpty(key));
        chooser = openChooser(start, tab, keyRes);
        assertTrue(checked(appRow(chooser, label)));
        chooser.requireView().findViewById(R.id.btn_cancel).performClick();
        idle();
    }

    @Test
    public void settingsTabKeepsAppListsAsksForALogFolderAndOpensTheLicences() {
        install(app, "org.example.maps", "Maps");
        install(app, "org.example.mail", "Mail");
        ActivityController<StartPageActivity> controller = openStartPage();
        StartPageActivity start = controller.get();  // as after the tutorial: the start page shows its tabs
        ((TabLayout) start.findViewById(R.id.tabs)).getTabAt(2).select();
        idle();
        SettingsFragment tab = (SettingsFragment) start.pagerAdapter.getCachedFragment(2);
        assertEquals(app.getString(R.string.enable_nav_bar_in_t),
                ((TextView) Ui.row(tab, R.string.enable_nav_bar_in_key).findViewById(android.R.id.title)).getText().toString());

        choose(start, tab, R.string.enable_nav_bar_in_key, CacheKeys.enableNavBarAppsKey, "org.example.maps", "Maps");
        // an app chosen before and since removed stays in its list
        PrefsStore.getDefaultInstance(app).threadEditor().putStringSet(CacheKeys.enforcePriorityAppsKey, Collections.singleton("org.example.gone")).commit();
        choose(start, tab, R.string.enforce_priority_key, CacheKeys.enforcePriorityAppsKey, "org.example.mail", "Mail");

        // sending the logs on SDK 30+ asks for a documents folder first
        Ui.row(tab, R.string.send_logs_key).performClick();
        idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(start).getNextStartedActivityForResult();
        assertNotNull(pick);
        // the picked folder's grant is kept and the folder stored, then the send runs again
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Download");
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(tree));
        idle();
        assertEquals(tree.toString(), PrefsStore.getDefaultInstance(app).getString(CacheKeys.logFolderKey, null));
        assertEquals(tree, app.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        // the host has no documents provider, so the stored folder reads as gone and the question comes again
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(ask, again);
        assertEquals(app.getString(R.string.select_folder_t), again.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        again.dismiss();
        // resetting the storage location forgets the folder
        Ui.row(tab, R.string.pref_reset_storage_location_k).performClick();
        assertNull(PrefsStore.getDefaultInstance(app).getString(CacheKeys.logFolderKey, null));

        Ui.row(tab, R.string.pref_licenses_k).performClick();
        Intent licences = shadowOf(start).getNextStartedActivity();
        assertEquals(LicenseViewer.class.getName(), licences.getComponent().getClassName());
        LicenseViewer viewer = Robolectric.buildActivity(LicenseViewer.class, licences).setup().get();
        WebView page = (WebView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(shadowOf(page).getLastLoadedUrl());

        // the process is killed while a list shows: restored without its apps, the list closes
        openChooser(start, tab, R.string.enable_nav_bar_in_key);
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        StartPageActivity restored = Robolectric.buildActivity(StartPageActivity.class).setup(state).get();
        idle();
        assertNull(restored.getSupportFragmentManager().findFragmentByTag(StringDecoder.decode(-41584417857711L)));
    }
}
