package com.pridatia.navigation.gesture.control;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import unnamed.ActionCatalog;
import unnamed.GestureType;
import unnamed.LabelPosition;
import unnamed.PrefsStore;
import unnamed.ProfileManager;

/**
 * The rules a running bar rests on: the detector's classification of touches (timed by the paused
 * looper's clock) and the zone a touch hits on a split bar. Each gesture's action tells which one ran.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class GestureRulesTest {
    private static final int BACK = AccessibilityService.GLOBAL_ACTION_BACK, HOME = AccessibilityService.GLOBAL_ACTION_HOME,
            RECENTS = AccessibilityService.GLOBAL_ACTION_RECENTS;

    @Before
    @After
    public void forgetServiceState() {
        reset();
    }

    @Test
    public void detectorTellsSwipeHoldLongSwipeTapAndDoubleTapApart() throws Exception {
        PrefsStore bar = freshBar();
        store(bar, GestureType.SWIPE_UP, LabelPosition.DEFAULT, ActionCatalog.BACK);
        store(bar, GestureType.SWIPE_UP_AND_HOLD, LabelPosition.DEFAULT, ActionCatalog.RECENTS);
        store(bar, GestureType.LONG_SWIPE_UP, LabelPosition.DEFAULT, ActionCatalog.HOME);
        store(bar, GestureType.LONG_PRESS, LabelPosition.DEFAULT, ActionCatalog.NOTIFICATIONS);  // a lone tap
        store(bar, GestureType.DOUBLE_TAP_REPEAT, LabelPosition.DEFAULT, ActionCatalog.QUICK_SETTINGS);
        startService(AccService.class);
        View window = barWindow(service);
        idle(1000);  // the clock stands well past any earlier tap

        swipe(window, 75, 9, 75, -291);                  // a quick swipe up
        touch(window, MotionEvent.ACTION_DOWN, 75, 9);    // a swipe up, held still past the timeout
        idle(20);
        touch(window, MotionEvent.ACTION_MOVE, 75, -291);
        idle(600);
        touch(window, MotionEvent.ACTION_UP, 75, -291);
        idle(1000);
        tap(window);                                      // a tap, then at once a swipe: the long swipe
        idle(100);
        swipe(window, 75, 9, 75, -291);
        idle(1000);
        tap(window);                                      // a lone tap, told once no second one follows
        idle(1000);
        tap(window);                                      // two taps
        idle(100);
        tap(window);
        idle(1000);
        assertEquals(List.of(BACK, RECENTS, HOME, AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS,
                AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS), shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void barSplitWhileRunningRunsEachZonesAction() throws Exception {
        PrefsStore bar = freshBar();
        startService(AccService.class);
        ProfileManager.migrateProfile(bar, 10, 40, 10);  // as SplitBarDialog saves it
        store(bar, GestureType.SWIPE_UP, LabelPosition.FIRST, ActionCatalog.BACK);
        store(bar, GestureType.SWIPE_UP, LabelPosition.FIFTH, ActionCatalog.HOME);
        store(bar, GestureType.SWIPE_UP, LabelPosition.THIRD, ActionCatalog.RECENTS);
        idle(0);
        View window = barWindow(service);
        assertEquals(150, window.getLayoutParams().width);  // zones 0-25, 25-125, 125-150

        for (float x : new float[] {20, 30, 120, 130}) swipe(window, x, 9, x, -291);
        // the middle zone's swipe and hold (the whole bar's, copied) set to none: a double tap there acts at once
        store(bar, GestureType.SWIPE_UP_AND_HOLD, LabelPosition.FIFTH, ActionCatalog.NONE);
        store(bar, GestureType.DOUBLE_TAP_REPEAT, LabelPosition.FIFTH, ActionCatalog.QUICK_SETTINGS);
        idle(1000);
        tap(window);
        idle(100);
        tap(window);
        idle();
        assertEquals(List.of(BACK, HOME, HOME, RECENTS, AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS),
                shadowOf(service).getGlobalActionsPerformed());
    }
}
