package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.AppOpsManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Process;
import android.view.View;

import com.pridatia.navigation.gesture.control.BackgroundDialogActivity;
import com.pridatia.navigation.gesture.control.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: a bar's gesture runs its stored action through the running service. */
@RunWith(RobolectricTestRunner.class)
public class GestureActionRunTest {
    private RunningBar r;

    @Before
    public void startService() throws Exception {
        r = new RunningBar();
    }

    @After
    public void stopService() {
        r.stop();
    }

    @Test
    public void eachActionTypeRunsFromASwipe() throws Exception {
        assertTrue(r.swipe(ActionCatalog.BACK));
        assertTrue(r.swipe(ActionCatalog.LOCK_SCREEN));
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN),
                shadowOf(r.service).getGlobalActionsPerformed());

        AudioManager audio = r.service.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        assertTrue(r.swipe(VolumeAction.MUTE_MEDIA_VOLUME));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        assertTrue(r.swipe(RotationSetting.SET_ROT_270));
        assertEquals(3, r.systemSetting(-11124509794479L));  // the user rotation
        assertEquals(0, r.systemSetting(-10926941298863L));  // auto-rotate

        View handle = r.bar.getHandleView();
        assertTrue(r.swipe(TriggerType.INVISIBLE_ROTATION_CHANGE));
        assertEquals(View.INVISIBLE, handle.getVisibility());
        assertTrue(r.swipe(TriggerType.VISIBLE_ROTATION_CHANGE));
        assertEquals(View.VISIBLE, handle.getVisibility());

        // the hider command: the hider is switched off and the quick-settings tile hears of it
        List<String> heard = r.hear(-28703810937007L);
        assertTrue(r.swipe(GestureNavOption.DISABLE));
        assertEquals(1, heard.size());
        assertFalse(PrefsStore.getDefaultInstance(r.app).getBoolean(MarkerKeys.navEnabled, true));

        LaunchSettingsShortcut wifi = new LaunchSettingsShortcut("Wifi", null);
        assertTrue(r.swipe(wifi));
        assertEquals(wifi.launchIntent.getComponent(), r.nextStarted().getComponent());

        // root actions: the shell answers on its own thread, the toast comes on the main thread
        assertTrue(r.swipe(SystemAction.POWER_OFF));
        String denied = r.app.getString(R.string.root_access_denied);
        for (int i = 0; i < 500 && !denied.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            RunningBar.idle();
        }
        assertEquals(denied, ShadowToast.getTextOfLatestToast());

        // pro actions: the licence stand-in refuses them on a swipe, so they run as the service
        // would run them past that check
        r.installLaunchableApp("com.example.notes");
        assertTrue(r.run(new LaunchAppItem("com.example.notes", "Notes")));
        assertEquals("com.example.notes", r.nextStarted().getComponent().getPackageName());
        assertTrue(r.run(new TaskerLaunchItem("Night mode", null)));
        List<Intent> sent = shadowOf(r.app).getBroadcastIntents();
        assertEquals(TaskerPermissions.ACTION_TASK, sent.get(sent.size() - 1).getAction());
        assertEquals("Night mode", sent.get(sent.size() - 1).getStringExtra(TaskerPermissions.EXTRA_TASK_NAME));

        // without leave to write system settings, the setting stays and the service asks for it
        shadowOf(r.app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), r.app.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertTrue(r.swipe(RotationSetting.AUTO_ROT_ON));
        assertEquals(0, r.systemSetting(-10926941298863L));
        Intent ask = r.nextStarted();
        assertEquals(BackgroundDialogActivity.class.getName(), ask.getComponent().getClassName());
        assertArrayEquals(new String[]{NavAction.WRITE_SETTINGS}, ask.getStringArrayExtra(StringDecoder.decode(-24683721547951L)));
    }
}
