/*
 * Swipes three actions on the running bar that each lack something (a licence, the notification
 * policy permission, the companion app) and checks that the action does not run and that something
 * asks for what it lacks. The first only shows a toast. The other two start an intent that lists
 * what is needed, and building BackgroundDialogActivity from that intent shows the dialog that
 * asks for it.
 */
package unnamed;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Parcel;

import androidx.appcompat.app.AlertDialog;

import com.pridatia.navigation.gesture.control.BackgroundDialogActivity;
import com.pridatia.navigation.gesture.control.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A swipe's action waits for a licence, a permission or an app it lacks. */
@RunWith(RobolectricTestRunner.class)
public class ActionNeedsTest {
    /**
     * The swipe, nextStarted and idle calls below act on the service and app that this harness
     * rule sets up.
     */
    @Rule
    public final TestRule running = runningFreshBar();

    @Test
    public void aLicenceAPermissionOrAnAppTheActionLacksIsAskedFor() {
        AudioManager audio = service.getSystemService(AudioManager.class);
        // Volume starts at 3. If the action had run, it would read 4, as it does with swipePro.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        assertTrue(swipe(VolumeAction.INCREASE_MEDIA_VOLUME));  // a pro action
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(app.getString(R.string.message_license_check_failed_service), ShadowToast.getTextOfLatestToast());

        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // With policy access denied, changing the ringer mode needs a permission first, so the
        // mode stays normal.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(false);
        assertTrue(swipe(VolumeAction.MODE_VIBRATE));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        // Instead of the mode change, the service starts an intent whose string array extra names
        // NOTIFICATION_POLICY as the only need.
        Intent ask = nextStarted();
        assertArrayEquals(new String[]{NavAction.NOTIFICATION_POLICY}, ask.getStringArrayExtra(StringDecoder.decode(-24683721547951L)));
        // the dialog's Settings button opens the system's page for it and ends the dialog's task
        BackgroundDialogActivity dialogs = Robolectric.buildActivity(BackgroundDialogActivity.class, ask).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's click handler start the settings activity and finish before the
        // checks.
        idle();
        assertNotNull(shadowOf(dialogs).getNextStartedActivity());
        assertTrue(dialogs.isFinishing());

        // the companion app is missing: the service asks for it instead of running the action
        assertTrue(swipe(ExtraActions.pluginAction));
        // The intent goes through a Parcel so that its serializable extra is read back as a real
        // delivery would give it, as a plain Object[] array.
        Parcel parcel = Parcel.obtain();  // as the system delivers it to the activity
        nextStarted().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ask = Intent.CREATOR.createFromParcel(parcel);
        Object[] needs = (Object[]) ask.getSerializableExtra(StringDecoder.decode(-25422455922863L));
        assertTrue(needs[0] instanceof PluginRequirement);
        Robolectric.buildActivity(BackgroundDialogActivity.class, ask).setup();
        Dialog asked = ShadowDialog.getLatestDialog();
        // The plugin ask must be a new dialog, not the permission dialog from above.
        assertNotSame(dialog, asked);
        assertTrue(asked.isShowing());
    }
}
