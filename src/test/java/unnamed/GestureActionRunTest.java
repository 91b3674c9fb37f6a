/*
 * Drives a running bar through the harness's statically imported service, bar and app: each action
 * is stored for a gesture and fired by a swipe, then its effect is read from Robolectric shadows
 * (global actions, audio, system settings, started activities, broadcasts, toasts). The second
 * test stores handle-visibility triggers and checks that each hide or show lasts until the
 * rotation or touch it names and ends then. Both tests share the bar the rule sets up.
 */
package unnamed;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Process;
import android.view.Surface;
import android.view.View;

import com.pridatia.navigation.gesture.control.BackgroundDialogActivity;
import com.pridatia.navigation.gesture.control.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

/** A bar's gesture runs its stored action through the running service. */
@RunWith(RobolectricTestRunner.class)
public class GestureActionRunTest {
    @Rule
    public final TestRule running = runningFreshBar();

    @Test
    public void eachActionTypeRunsFromASwipe() throws Exception {
        assertTrue(swipe(ActionCatalog.BACK));
        assertTrue(swipe(ActionCatalog.LOCK_SCREEN));
        // The shadow records global actions in call order, so this proves both swipes reached the
        // service, back first.
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN),
                shadowOf(service).getGlobalActionsPerformed());

        AudioManager audio = service.getSystemService(AudioManager.class);
        // Volume is raised to 5 first, so a reading of 0 can only come from the mute.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        assertTrue(swipe(VolumeAction.MUTE_MEDIA_VOLUME));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Surface.ROTATION_270 is 3, so the stored rotation matches the action, and auto-rotate
        // must read 0 for a fixed rotation to hold.
        assertTrue(swipe(RotationSetting.SET_ROT_270));
        assertEquals(3, systemSetting(-11124509794479L));  // the user rotation
        assertEquals(0, systemSetting(-10926941298863L));  // auto-rotate

        // The handle view is taken once, so both checks below look at the same view.
        View handle = bar.getHandleView();
        assertTrue(swipe(TriggerType.INVISIBLE_ROTATION_CHANGE));
        assertEquals(View.INVISIBLE, handle.getVisibility());
        assertTrue(swipe(TriggerType.VISIBLE_ROTATION_CHANGE));
        assertEquals(View.VISIBLE, handle.getVisibility());

        // the hider command: the hider is switched off and the quick-settings tile hears of it
        List<String> heard = hear(-28703810937007L);
        // hear returns a list that fills as the watched broadcast arrives; one entry means the
        // tile was told exactly once.
        assertTrue(swipe(GestureNavOption.DISABLE));
        assertEquals(1, heard.size());
        // The default of true means a missing key fails too; only a written false passes.
        assertFalse(PrefsStore.getDefaultInstance(app).getBoolean(MarkerKeys.navEnabled, true));

        LaunchSettingsShortcut wifi = new LaunchSettingsShortcut("Wifi", null);
        assertTrue(swipe(wifi));
        assertEquals(wifi.launchIntent.getComponent(), nextStarted().getComponent());

        // root actions: the shell answers on its own thread, the toast comes on the main thread
        assertTrue(swipe(SystemAction.POWER_OFF));
        String denied = app.getString(R.string.root_access_denied);
        // The shell answers off the main thread, so this polls for the toast; the result is
        // ignored and the assert below repeats the check.
        waitFor(() -> denied.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(denied, ShadowToast.getTextOfLatestToast());

        // pro actions run once the test's own call sets the pro bit
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com"));
        assertTrue(swipePro(new IntentItem("Example", view)));
        Intent started = nextStarted();
        assertEquals(view.getData(), started.getData());
        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK, so the action
        // has to add it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ComponentName tasker = new ComponentName("net.dinglisch.android.taskerm", "Receiver");  // Tasker, open to this app
        // Registers a receiver for ACTION_TASK and grants the run permission: the conditions the
        // task launch is checked under.
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(tasker);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(tasker, new IntentFilter(TaskerIntent.ACTION_TASK));
        shadowOf(app).grantPermissions(TaskerIntent.PERMISSION_RUN_TASKS);
        assertTrue(swipePro(new TaskerLaunchItem("Night mode", null)));
        // Earlier swipes may broadcast too, so only the latest intent is checked.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(TaskerIntent.ACTION_TASK, sent.get(sent.size() - 1).getAction());
        assertEquals("Night mode", sent.get(sent.size() - 1).getStringExtra(TaskerIntent.EXTRA_TASK_NAME));

        // without leave to write system settings, the setting stays and the service asks for it
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertTrue(swipe(RotationSetting.AUTO_ROT_ON));
        // Auto-rotate stays at the 0 the earlier 270 swipe left, so the refused write changed
        // nothing.
        assertEquals(0, systemSetting(-10926941298863L));
        Intent ask = nextStarted();
        assertEquals(BackgroundDialogActivity.class.getName(), ask.getComponent().getClassName());
        // The asking activity gets the missing permission as a one-element string array.
        assertArrayEquals(new String[]{NavAction.WRITE_SETTINGS}, ask.getStringArrayExtra(StringDecoder.decode(-24683721547951L)));
    }

    /** "hide/show the handle until ..." ends at the event it names, and not before. */
    @Test
    public void hideAndShowUntilEndAtTheirEvent() {
        // The shadow display lets the test change rotation, the event some triggers wait for.
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        store(bar.getPreferences(), GestureType.SWIPE_UP, LabelPosition.DEFAULT, TriggerType.INVISIBLE_ROTATION_CHANGE);
        // From (75, 9) to (75, -291) is 300 px straight up, matching the stored SWIPE_UP gesture.
        swipe(barWindow(service), 75, 9, 75, -291);
        assertEquals(View.INVISIBLE, bar.getHandleView().getVisibility());
        idle(1000);
        tap(barWindow(service));
        idle(1000);
        // After a tap and idle time on both sides of it, a hide bound to rotation must still hold.
        assertEquals(View.INVISIBLE, bar.getHandleView().getVisibility());
        display.setRotation(Surface.ROTATION_90);
        idle();
        assertEquals(View.VISIBLE, bar.getHandleView().getVisibility());

        // Removing bit 32 sets it, as FlagHolderTest shows, which opens the pro action.
        FlagHolder.getDefault().removeFlags(32);  // hide until touched is a pro action
        store(bar.getPreferences(), GestureType.SWIPE_UP, LabelPosition.DEFAULT, TriggerType.INVISIBLE_TOUCH);
        swipe(barWindow(service), 75, 9, 75, -291);  // its own touch does not end it
        assertEquals(View.INVISIBLE, bar.getHandleView().getVisibility());
        // A rotation must not end a hide that waits for a touch.
        display.setRotation(Surface.ROTATION_0);
        idle(1000);
        assertEquals(View.INVISIBLE, bar.getHandleView().getVisibility());
        tap(barWindow(service));
        // The tap shows the handle at once, with no idle between.
        assertEquals(View.VISIBLE, bar.getHandleView().getVisibility());

        // the handle hidden for good shows until the rotation changes
        idle(1000);
        // Committing the hidden-for-good key hides the handle with no idle, so the show-until
        // trigger below starts from a hidden handle.
        bar.getPreferences().threadEditor().putBoolean(CacheKeys.indicatorHiddenKey, true).commit();
        assertEquals(View.INVISIBLE, bar.getHandleView().getVisibility());
        store(bar.getPreferences(), GestureType.SWIPE_UP, LabelPosition.DEFAULT, TriggerType.VISIBLE_ROTATION_CHANGE);
        swipe(barWindow(service), 75, 9, 75, -291);
        assertEquals(View.VISIBLE, bar.getHandleView().getVisibility());
        idle(1000);
        tap(barWindow(service));
        idle(1000);
        // A tap does not end a show bound to rotation; only the rotation below puts the handle
        // back to hidden.
        assertEquals(View.VISIBLE, bar.getHandleView().getVisibility());
        display.setRotation(Surface.ROTATION_90);
        idle();
        assertEquals(View.INVISIBLE, bar.getHandleView().getVisibility());
    }
}
