package com.pridatia.navigation.gesture.control;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.service.quicksettings.Tile;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import unnamed.ActionCatalog;
import unnamed.CacheKeys;
import unnamed.GestureType;
import unnamed.LabelPosition;
import unnamed.NavigationService;
import unnamed.PrefsStore;

/** The gesture service's job: enabled service -> the bar on its edge -> a swipe runs its action. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class GestureServiceTest {

    @Before
    @After
    public void forgetServiceState() {
        reset();
    }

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
}
