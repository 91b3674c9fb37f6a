package unnamed;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.pridatia.navigation.gesture.control.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The run branches of the action types, swiped on the running bar. */
@RunWith(RobolectricTestRunner.class)
public class ActionRunBranchesTest {
    @Rule
    public final TestRule running = runningFreshBar();

    @Test
    public void volumeAndRotationBranches() {
        AudioManager audio = service.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        assertTrue(swipePro(VolumeAction.INCREASE_MEDIA_VOLUME));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(swipePro(VolumeAction.SHOW_VOLUME_CONTROL));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(swipePro(VolumeAction.ALARM_VOLUME_MAX));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM));
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        int[] cycle = {AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_NORMAL};
        for (int mode : cycle) {
            assertTrue(swipePro(VolumeAction.TOGGLE_AUDIO));
            assertEquals(mode, audio.getRingerMode());
        }

        long rotation = -11124509794479L, autoRotate = -10926941298863L;
        assertTrue(swipePro(RotationSetting.AUTO_ROT_TOGGLE));
        assertEquals(1, systemSetting(autoRotate));
        // from auto-rotate, "auto or 90" fixes the screen at 90; from fixed, it turns auto-rotate on
        assertTrue(swipePro(RotationSetting.AUTO_ROT_90));
        assertEquals(1, systemSetting(rotation));
        assertEquals(0, systemSetting(autoRotate));
        assertTrue(swipePro(RotationSetting.AUTO_ROT_90));
        assertEquals(0, systemSetting(rotation));
        assertEquals(1, systemSetting(autoRotate));
        // "0 or 90" turns 180 into 0, then 0 into 90
        assertTrue(swipePro(RotationSetting.SET_ROT_180));
        assertTrue(swipePro(RotationSetting.TOGGLE_0_90));
        assertEquals(0, systemSetting(rotation));
        assertTrue(swipePro(RotationSetting.TOGGLE_0_90));
        assertEquals(1, systemSetting(rotation));
    }

    @Test
    public void visibilityAndHiderBranches() {
        View handle = bar.getHandleView();
        assertTrue(swipePro(TriggerType.INVISIBLE_TIME_1S));
        assertEquals(View.INVISIBLE, handle.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, handle.getVisibility());

        // the media and toggle triggers only flip the bar's stored hidden switch
        PrefsStore prefs = bar.getPreferences();
        assertTrue(swipe(TriggerType.INVISIBLE_MEDIA));
        assertTrue(prefs.getBoolean(CacheKeys.OVERLAY_HIDDEN, false));
        assertTrue(swipe(TriggerType.VISIBLE_TOGGLE));
        assertFalse(prefs.getBoolean(CacheKeys.OVERLAY_HIDDEN, true));
        assertTrue(swipe(TriggerType.VISIBLE_TOGGLE));
        assertTrue(prefs.getBoolean(CacheKeys.OVERLAY_HIDDEN, false));
        assertTrue(swipe(TriggerType.VISIBLE_MEDIA));
        assertFalse(prefs.getBoolean(CacheKeys.OVERLAY_HIDDEN, true));

        // the hider commands: each tells the quick-settings tile which way the hider went
        long off = -28703810937007L, on = -28729580740783L;
        List<String> heard = hear(off, on);
        assertTrue(swipe(GestureNavOption.ENABLE));
        assertTrue(swipe(GestureNavOption.DISABLE));
        // the toggle turns the hider on while the navigation bar is not hidden
        assertTrue(swipePro(GestureNavOption.ENABLE_DISABLE));
        assertEquals(List.of(StringDecoder.decode(on), StringDecoder.decode(off), StringDecoder.decode(on)), heard);
    }

    @Test
    public void launchBranches() {
        // a stored launch of an installed app stays behind the app's check of its own signing
        // certificate, which this build does not pass; one of a missing app tells so
        assertTrue(swipePro(new LaunchAppItem("com.example.gone", "Gone")));
        assertNull(nextStarted());
        assertEquals(app.getString(R.string.app_package_not_found, "com.example.gone"), ShadowToast.getTextOfLatestToast());

        assertTrue(swipe(ActionCatalog.ASSISTANT));
        assertEquals(Intent.ACTION_ASSIST, nextStarted().getAction());

        // nothing to run: no action, or no app seen before the current one
        assertFalse(swipe(ActionCatalog.NONE));
        assertFalse(swipe(ActionCatalog.LAST_APP));
        assertNull(nextStarted());
    }
}
