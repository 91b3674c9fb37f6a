package com.pridatia.navigation.gesture.control;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.graphics.drawable.GradientDrawable;
import android.service.quicksettings.Tile;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionCatalog;
import unnamed.BarTemplate;
import unnamed.CacheKeys;
import unnamed.ColorPickerDialog;
import unnamed.DisplayUtils;
import unnamed.FlagHolder;
import unnamed.GesturePreferenceFragment;
import unnamed.GestureType;
import unnamed.LabelPosition;
import unnamed.NavigationService;
import unnamed.PrefsStore;
import unnamed.ProfileManager;
import unnamed.StringDecoder;
import unnamed.SwipeGestureDetector;

/** The gesture service's job: enabled service -> the bar on its edge -> a swipe runs its action. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class GestureServiceTest {
    @Rule
    public final TestRule fresh = freshStart();

    @Test
    public void enabledServiceShowsTheDefaultBarWhoseSwipeRunsItsAction() throws Exception {
        PrefsStore bar = freshBar();
        store(bar, GestureType.SWIPE_UP, LabelPosition.DEFAULT, ActionCatalog.BACK);

        startService(AccService.class);
        FrameLayout window = barWindow(service);
        assertNotNull("the bar's window is added", window);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
        int screenHeight = app.getResources().getDisplayMetrics().heightPixels;
        boolean fromTop = (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        assertEquals("its lower edge is the screen's", screenHeight, fromTop ? lp.y + lp.height : screenHeight - lp.y);

        swipe(window, lp.width / 2f, lp.height - 1f, lp.width / 2f, lp.height - 301f);
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).getGlobalActionsPerformed());

        bar.threadEditor().putBoolean(CacheKeys.ACTIVE, false).apply();
        idle(0);
        assertNull("disabling the bar removes its window", barWindow(service));
        bar.threadEditor().putBoolean(CacheKeys.ACTIVE, true).apply();
        idle(0);
        assertNotNull(barWindow(service));

        // The status tab's switch turns gesture control and its bars off; the tile turns it on again
        CompoundButton statusSwitch = openStartPage().get().findViewById(R.id.switch1);
        assertTrue("the status tab shows gesture control on", statusSwitch.isChecked());
        statusSwitch.setPressed(true);  // a finger on it: the tab acts on touches only
        statusSwitch.performClick();
        idle(0);
        assertFalse(NavigationService.isEnabled());
        assertNull(barWindow(service));
        GeneralTileService tile = Robolectric.setupService(GeneralTileService.class);
        tile.onClick();
        idle(0);
        assertTrue(NavigationService.isEnabled());
        assertNotNull(barWindow(service));
        assertEquals("the tile shows it on", Tile.STATE_ACTIVE, tile.getQsTile().getState());
    }

    /** One step up on the seek bar row. */
    private static void increase(GesturePreferenceFragment page, String key) {
        Ui.row(page, key).findViewById(R.id.iBtn_increase).performClick();
        idle();
    }

    /** Opens the list row's dialog and picks the entry of the value. */
    private static void pick(GesturePreferenceFragment page, String key, String value) {
        Ui.row(page, key).performClick();
        idle();
        int index = ((ListPreference) page.findPreference(key)).findIndexOfValue(value);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        idle();
    }

    @Test
    public void theBarsSettingsPagesChangeTheRunningBar() throws Exception {
        startFreshBar();
        String id = bar.getPrefsName();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) barWindow(service).getLayoutParams();
        int x = lp.x, height = lp.height;

        // Position: a step along the edge moves the window, a step in thickness resizes it
        GesturePreferenceFragment page = Ui.page(Ui.openSettings(id, 2).get());
        increase(page, CacheKeys.ZONE_C.getKey());
        increase(page, CacheKeys.ZONE_A.getKey());
        lp = (WindowManager.LayoutParams) barWindow(service).getLayoutParams();
        assertTrue("moved along the bottom edge", lp.x != x);
        assertEquals(height + DisplayUtils.dpToPx(1), lp.height);

        // Appearance: the indicator's length and thickness resize the handle, its colour paints it
        Settings appearance = Ui.openSettings(id, 3).get();
        page = Ui.page(appearance);
        SeekBar length = Ui.row(page, R.string.simple_ind_width_k).findViewById(R.id.seekbar);
        length.setProgress(50);
        shadowOf(length).getOnSeekBarChangeListener().onStopTrackingTouch(length);
        int thickness = bar.getPreferences().getInt(CacheKeys.SWIPE_SPEED, -1);
        increase(page, page.getString(R.string.pref_indicator_thickness_key));
        View handle = bar.getHandleView();
        assertEquals(lp.width / 2, handle.getLayoutParams().width);
        assertEquals(DisplayUtils.dpToPx(thickness + 1), handle.getLayoutParams().height);
        Ui.row(page, R.string.colors_screen_k).performClick();
        idle();
        Ui.row(page, R.string.pref_selected_color_key).performClick();
        idle();
        ColorPickerDialog picker = (ColorPickerDialog) ((DialogFragment) appearance.getSupportFragmentManager()
                .findFragmentByTag(StringDecoder.decode(-47936674488495L))).getDialog();
        picker.onSwatchSelected(0xFF2196F3);
        picker.confirmButton.performClick();
        bar.onPackageSwitched("org.example.maps", "org.example.maps.Main");  // the next app, as the service reports it
        idle();
        assertEquals(0xFF2196F3, ((GradientDrawable) handle.getBackground()).getColor().getDefaultColor());

        // Gesture detection: sensitivity, the custom tolerance mode and its tolerance reach the detector at once
        page = Ui.page(Ui.openSettings(id, 5).get());
        SwipeGestureDetector detector = bar.getGestureController();
        int up = bar.getPreferences().getInt(CacheKeys.SENS_UP, -1), tolerance = bar.getPreferences().getInt(CacheKeys.TOLERANCE_UP, -1);
        increase(page, CacheKeys.SENS_UP.getKey());
        assertTrue(detector.flingEnabled);
        pick(page, CacheKeys.TOLERANCE_SCALE.getKey(), "2");
        assertFalse(detector.flingEnabled);
        increase(page, CacheKeys.TOLERANCE_UP.getKey());
        assertEquals(DisplayUtils.dpToPx(up + 5), detector.upSwipeDistance, 0.5f);
        assertEquals(DisplayUtils.dpToPx(tolerance + 5), detector.upFlingThreshold, 0.5f);

        // Behaviour (rotation rows: pro, the test's own call): the bar stands upright in landscape
        FlagHolder.getDefault().removeFlags(32);
        page = Ui.page(Ui.openSettings(id, 6).get());
        assertEquals(0, bar.getMarginFor(Surface.ROTATION_90));
        pick(page, page.getString(R.string.pref_mode_rotation_landscape_key), "1");
        assertEquals(1, bar.getMarginFor(Surface.ROTATION_90));
        assertEquals(0, bar.getMarginFor(Surface.ROTATION_0));

        // Templates, as the card's dialog hands them on: Light paints the handle white, Standard black again
        for (BarTemplate template : List.of(BarTemplate.LIGHT, BarTemplate.STANDARD)) {
            ProfileManager.applyPreferences(template, id, app);
            bar.onPackageSwitched("org.example.mail", "org.example.mail.Main");
            idle();
            assertEquals(template.getInt(CacheKeys.INDICATOR_COLOR), ((GradientDrawable) handle.getBackground()).getColor().getDefaultColor());
        }
    }
}
