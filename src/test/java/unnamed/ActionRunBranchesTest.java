package unnamed;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;

import com.pridatia.navigation.gesture.control.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: the run branches of the action types, run as the service runs them for a bar. */
@RunWith(RobolectricTestRunner.class)
public class ActionRunBranchesTest {
    @Before
    public void setUp() throws Exception {
        reset();
        startFreshBar();
    }

    @After
    public void tearDown() {
        stopService();
    }

    @Test
    public void volumeAndRotationBranches() {
        AudioManager audio = service.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        assertTrue(run(VolumeAction.INCREASE_MEDIA_VOLUME));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(run(VolumeAction.SHOW_VOLUME_CONTROL));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(run(VolumeAction.ALARM_VOLUME_MAX));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM));
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        int[] cycle = {AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_NORMAL};
        for (int mode : cycle) {
            assertTrue(run(VolumeAction.TOGGLE_AUDIO));
            assertEquals(mode, audio.getRingerMode());
        }

        long rotation = -11124509794479L, autoRotate = -10926941298863L;
        assertTrue(run(RotationSetting.AUTO_ROT_TOGGLE));
        assertEquals(1, systemSetting(autoRotate));
        // from auto-rotate, "auto or 90" fixes the screen at 90; from fixed, it turns auto-rotate on
        assertTrue(run(RotationSetting.AUTO_ROT_90));
        assertEquals(1, systemSetting(rotation));
        assertEquals(0, systemSetting(autoRotate));
        assertTrue(run(RotationSetting.AUTO_ROT_90));
        assertEquals(0, systemSetting(rotation));
        assertEquals(1, systemSetting(autoRotate));
        // "0 or 90" turns 180 into 0, then 0 into 90
        assertTrue(run(RotationSetting.SET_ROT_180));
        assertTrue(run(RotationSetting.TOGGLE_0_90));
        assertEquals(0, systemSetting(rotation));
        assertTrue(run(RotationSetting.TOGGLE_0_90));
        assertEquals(1, systemSetting(rotation));
    }

    @Test
    public void visibilityAndHiderBranches() {
        View handle = bar.getHandleView();
        assertTrue(run(TriggerType.INVISIBLE_TIME_1S));
        assertEquals(View.INVISIBLE, handle.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, handle.getVisibility());
        // the service itself is no bar: nothing to hide
        assertFalse(TriggerType.INVISIBLE_TOUCH.perform(service, service.getController()));

        // the media and toggle triggers only flip the bar's stored hidden switch
        PrefsStore prefs = bar.getPreferences();
        assertTrue(run(TriggerType.INVISIBLE_MEDIA));
        assertTrue(prefs.getBoolean(CacheKeys.OVERLAY_HIDDEN, false));
        assertTrue(run(TriggerType.VISIBLE_TOGGLE));
        assertFalse(prefs.getBoolean(CacheKeys.OVERLAY_HIDDEN, true));
        assertTrue(run(TriggerType.VISIBLE_TOGGLE));
        assertTrue(prefs.getBoolean(CacheKeys.OVERLAY_HIDDEN, false));
        assertTrue(run(TriggerType.VISIBLE_MEDIA));
        assertFalse(prefs.getBoolean(CacheKeys.OVERLAY_HIDDEN, true));

        // the hider commands: each tells the quick-settings tile which way the hider went
        long off = -28703810937007L, on = -28729580740783L;
        List<String> heard = hear(off, on);
        assertTrue(run(GestureNavOption.ENABLE));
        assertTrue(run(GestureNavOption.DISABLE));
        // the toggle turns the hider on while the navigation bar is not hidden
        assertTrue(run(GestureNavOption.ENABLE_DISABLE));
        assertEquals(List.of(StringDecoder.decode(on), StringDecoder.decode(off), StringDecoder.decode(on)), heard);
    }

    @Test
    public void launchBranches() {
        // the app starts directly, or through a PendingIntent where the bar's setting says so
        install(app, "com.example.notes", "Notes", launcherFilter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER));
        LaunchAppItem notes = new LaunchAppItem("com.example.notes", "Notes");
        assertTrue(run(notes));
        Intent launch = nextStarted();
        assertEquals("com.example.notes", launch.getComponent().getPackageName());
        int existing = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE;
        assertNull(PendingIntent.getActivity(app, 0, launch, existing));
        bar.getPreferences().threadEditor().putBoolean(CacheKeys.USE_PENDING_INTENT, true).commit();
        assertTrue(run(notes));
        assertTrue(launch.filterEquals(nextStarted()));
        assertNotNull(PendingIntent.getActivity(app, 0, launch, existing));

        assertTrue(run(new LaunchAppItem("com.example.gone", "Gone")));
        assertNull(nextStarted());
        assertEquals(app.getString(R.string.app_package_not_found, "com.example.gone"), ShadowToast.getTextOfLatestToast());

        assertTrue(swipe(ActionCatalog.ASSISTANT));
        assertEquals(Intent.ACTION_ASSIST, nextStarted().getAction());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com"));
        assertTrue(run(new IntentItem("Example", view)));
        Intent started = nextStarted();
        assertEquals(view.getData(), started.getData());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // nothing to run: no action, or no app seen before the current one
        assertFalse(swipe(ActionCatalog.NONE));
        assertFalse(swipe(ActionCatalog.LAST_APP));
        assertNull(nextStarted());
    }
}
