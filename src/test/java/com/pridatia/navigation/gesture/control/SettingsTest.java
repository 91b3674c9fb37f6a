/*
 * Checks that Settings, opened for one freshly made bar profile and a page number, reads and
 * writes that bar's own preference file rather than the default one. Each test gets a new bar id
 * in the @Before, drives the page's rows, menu items and dialog fragments by clicks, then reads
 * the results back through a PrefsStore bound to that id. Dialog fragments are looked up by tag
 * only after idle(), because a click commits them later. The tests cover the appearance page's
 * controls, the gestures page's split menu and its pro gate, and the tolerance-mode summary a new
 * bar starts with.
 */
package com.pridatia.navigation.gesture.control;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ActionCatalog;
import unnamed.CacheKeys;
import unnamed.ColorPickerDialog;
import unnamed.FlagHolder;
import unnamed.GesturePreferenceFragment;
import unnamed.GestureType;
import unnamed.IntervalSchedule;
import unnamed.LabelPosition;
import unnamed.PrefKeys;
import unnamed.PrefsStore;
import unnamed.ProfileManager;
import unnamed.SplitBarDialog;
import unnamed.StringDecoder;
import unnamed.ThemePrefRepository;

/** Settings, opened for one bar and page as the bar's page opens it: every change lands in that bar's file. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final TestRule fresh = freshStart();
    @Rule
    public final TestRule tasks = runTasksAtOnce();
    /**
     * Id of the bar made for the current test; store() and every Ui.openSettings call use it, so
     * each test works on its own file.
     */
    private String bar;

    @Before
    public void newBar() {
        // reset() runs before createProfile, so the bar is made on top of the cleared harness
        // state.
        reset();
        // createProfile returns the new bar's id, which is kept in bar for the whole test.
        bar = ProfileManager.createProfile(app, 1, 10, true);
    }

    /**
     * Store for the bar's own file; every assertion reads through it, never through the default
     * store, so a write to the wrong file fails the test.
     */
    private PrefsStore store() {
        return PrefsStore.getInstance(app, bar);
    }

    /**
     * The click that shows a dialog fragment only commits it on a later main-thread pass, so
     * idle() runs that pass before the tag lookup. The cast result is null if no fragment carries
     * the tag.
     */
    private static DialogFragment dialog(Settings settings, long tagId) {
        idle();
        return (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(StringDecoder.decode(tagId));
    }

    /**
     * Builds a new menu on each call and fills it through onCreateOptionsMenu, so item visibility
     * follows the activity's current state, for example after recreate().
     */
    private static RoboMenu menu(Settings settings) {
        RoboMenu menu = new RoboMenu(settings);
        settings.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void appearancePageReadsAndWritesTheBarsOwnFile() {
        // Seeds the bar's file before Settings opens, so the page must show width 70 and the
        // colour 0xFF00FF00 taken from this file.
        store().threadEditor().putInt(app.getString(R.string.simple_ind_width_k), 70).putInt(PrefKeys.EDGE_ANIM_COLOR, 0xFF00FF00).commit();
        install(app, "org.example.maps", "Maps");

        store().threadEditor().putBoolean(CacheKeys.editModeKey, true).commit();  // as the bar card's edit-mode item does
        Settings settings = Ui.openSettings(bar, 3).get();
        GesturePreferenceFragment page = Ui.page(settings);
        // Ties the page's PreferenceManager to the bar's file name; the later reads through
        // store() depend on this.
        assertEquals(PrefsStore.prefsFileName(bar, app), page.getPreferenceManager().getSharedPreferencesName());

        // seek bar: shows the bar's value, one step up stores it
        View width = Ui.row(page, R.string.simple_ind_width_k);
        assertEquals("70", ((TextView) width.findViewById(R.id.tv_value)).getText().toString());
        width.findViewById(R.id.iBtn_increase).performClick();
        // One increase click on the seeded 70 gives 71; the -1 default makes a missing write fail
        // visibly.
        assertEquals(71, store().getInt(app.getString(R.string.simple_ind_width_k), -1));

        // switch: a tap on the row turns it on
        Ui.row(page, CacheKeys.alwaysVisibleKey.getKey()).performClick();
        // The default is false, so the check only passes if the row click actually wrote true.
        assertTrue(store().getBoolean(CacheKeys.alwaysVisibleKey, false));

        // the menu's edit-mode item switches the bar's edit mode on and off again
        assertTrue(menu(settings).findItem(R.id.editMode).isVisible());
        assertTrue(shadowOf(settings).clickMenuItem(R.id.editMode));
        // Edit mode was seeded true, so the first click stores false and the second true again;
        // each default is the opposite of the expected value.
        assertFalse(store().getBoolean(CacheKeys.editModeKey, true));
        assertTrue(shadowOf(settings).clickMenuItem(R.id.editMode));
        assertTrue(store().getBoolean(CacheKeys.editModeKey, false));

        // colour: the picker opens at the stored colour; a swatch and OK store the pick
        Ui.row(page, R.string.edge_anim_c_k).performClick();
        // The fragment's Dialog is the ColorPickerDialog itself, and it must open at the seeded
        // colour.
        ColorPickerDialog picker = (ColorPickerDialog) dialog(settings, -48001098997935L).getDialog();
        assertEquals(0xFF00FF00, picker.colorModel.getColor());
        // Entry 1 of R.array.colors belongs to the swatch clicked below, so its value is the
        // colour that must be stored.
        int swatch = app.getResources().getIntArray(R.array.colors)[1];
        // The list is measured and laid out by hand so the RecyclerView binds its rows; before a
        // layout, findViewHolderForAdapterPosition finds no holder.
        picker.swatchList.measure(0, 0);
        picker.swatchList.layout(0, 0, 1080, 200);
        picker.swatchList.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.confirmButton.performClick();
        // PrefKeys.EDGE_ANIM_COLOR is read here by its key string through getInt(String, int).
        assertEquals(swatch, store().getInt(PrefKeys.EDGE_ANIM_COLOR.getKey(), 0));

        // app list: the installed app is offered; checking it and saving stores it as an exception
        Ui.row(page, R.string.ind_ex_key).performClick();
        idle();
        DialogFragment apps = dialog(settings, -47837890240687L);
        Ui.appRow(apps.requireView().findViewById(R.id.listview), "Maps").performClick();
        apps.requireView().findViewById(R.id.btn_save).performClick();
        // ThemePrefRepository over the bar's store exposes the saved exceptions as map keys; only
        // the checked package may be there.
        assertEquals(Collections.singleton("org.example.maps"), new ThemePrefRepository(store()).entries.keySet());
    }

    @Test
    public void menuTogglesEditModeAndSplitsTheBarInThree() {
        ActivityController<Settings> opened = Ui.openSettings(bar, 1);
        // an edge bar's gestures page offers the split (and so no edit-mode item), also once turned
        assertTrue(menu(opened.get()).findItem(R.id.split).isVisible());
        // recreate() rebuilds the activity, as a configuration change would, and the split item
        // must still be offered.
        Settings settings = opened.recreate().get();
        assertTrue(menu(settings).findItem(R.id.split).isVisible());
        assertFalse(menu(settings).findItem(R.id.editMode).isVisible());

        assertTrue(shadowOf(settings).clickMenuItem(R.id.split));
        SplitBarDialog split = (SplitBarDialog) dialog(settings, -77709387784367L);
        split.increaseButton.performClick();
        split.increaseButton.performClick();
        // Two increase clicks give 3 parts, so the count started at 1.
        assertEquals("3", split.countText.getText().toString());
        // The first part is set to 15 minutes. With the 60-minute total kept, the other parts end
        // up 25 and 20 (15 + 25 + 20 = 60), as asserted below.
        split.slider.getThumb(0).setValue(15);

        // without pro the split is refused
        split.applyButton.performClick();
        idle();
        // The refused apply leaves the stored schedule as the single 60-minute interval the new
        // bar has.
        assertArrayEquals(new int[] {60}, IntervalSchedule.readMinutes(store()));

        ShadowDialog.getLatestDialog().dismiss();  // the pro prompt
        FlagHolder.getDefault().removeFlags(32);  // the test's own pro state
        split.applyButton.performClick();
        idle();
        // With the flag removed, apply first asks for confirmation, and only its positive button
        // writes the new schedule.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertArrayEquals(new int[] {15, 25, 20}, IntervalSchedule.readMinutes(store()));
        // A confirmed split finishes Settings, so the gestures page is opened again on a new
        // activity below.
        assertTrue(settings.isFinishing());

        // the page again: a gesture's zones sit in a screen titled with its name; each row names gesture and action
        store().threadEditor().putString(GestureType.SWIPE_UP.keyFor(LabelPosition.FIRST), ActionCatalog.BACK.serialize()).commit();
        GesturePreferenceFragment gestures = Ui.page(Ui.openSettings(bar, 1).get());
        PreferenceScreen up = gestures.findPreference(GestureType.SWIPE_UP.key.getKey());
        // The gesture's screen is titled with its summary string, not with its key.
        assertEquals(app.getString(GestureType.SWIPE_UP.summaryRes), up.getTitle().toString());
        Preference first = up.findPreference(GestureType.SWIPE_UP.keyFor(LabelPosition.FIRST));
        // Each zone row's title begins with the title of its gesture screen.
        assertTrue(first.getTitle().toString().startsWith(up.getTitle().toString()));
        assertTrue(first.getSummary().toString().contains(ActionCatalog.BACK.getLabel(app)));
    }

    @Test
    public void detectionPageShowsTheToleranceModeANewBarHas() {
        GesturePreferenceFragment page = Ui.page(Ui.openSettings(bar, 5).get());
        List<String> values = Arrays.asList(app.getResources().getStringArray(R.array.pref_tol_mode_values));
        // Finds the stored value's index in the values array; the entries array at the same index
        // is the label the summary must show.
        int mode = values.indexOf(store().getString(CacheKeys.TOLERANCE_SCALE, null));
        assertTrue("the list holds the value ProfileManager writes", mode >= 0);
        TextView summary = Ui.row(page, R.string.tol_mode_k).findViewById(android.R.id.summary);
        assertEquals(app.getResources().getStringArray(R.array.pref_tol_mode_entries)[mode], summary.getText().toString());
    }
}
