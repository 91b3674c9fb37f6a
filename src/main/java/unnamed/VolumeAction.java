/*
 * Defines a fixed set of volume and ringer actions, each a shared instance identified by a string
 * key, and runs them through the system AudioManager. fromKey maps a stored key back to its shared
 * instance, and perform dispatches on the same key to change a stream volume or the ringer mode.
 * getPermissions reports one extra permission for the ringer-mode, ring-volume and system-volume
 * actions on API 23 and later. The static block builds every key and all 22 instances once when
 * the class loads, and ALL_ACTIONS collects them.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Build;

import com.pridatia.navigation.gesture.control.R;

public class VolumeAction extends NavAction {

    /**
     * Key strings, assigned in the static block from the same values the matching instances are
     * built with.
     */
    public static final String KEY_SHOW_VOLUME_CONTROL;
    public static final String KEY_MODE_SILENT;
    public static final String KEY_MODE_VIBRATE;
    public static final String KEY_INCREASE_MEDIA_VOLUME;
    public static final String KEY_DECREASE_MEDIA_VOLUME;
    public static final String KEY_MUTE_MEDIA_VOLUME;
    public static final String KEY_MEDIA_VOLUME_MAX;
    public static final String KEY_INCREASE_ALARM_VOLUME;
    public static final String KEY_DECREASE_ALARM_VOLUME;
    public static final String KEY_MUTE_ALARM_VOLUME;
    public static final String KEY_ALARM_VOLUME_MAX;
    public static final String KEY_INCREASE_RING_VOLUME;
    public static final String KEY_DECREASE_RING_VOLUME;
    public static final String KEY_MUTE_RING_VOLUME;
    public static final String KEY_RING_VOLUME_MAX;
    public static final String KEY_INCREASE_SYSTEM_VOLUME;
    public static final String KEY_DECREASE_SYSTEM_VOLUME;
    public static final String KEY_MUTE_SYSTEM_VOLUME;
    public static final String KEY_TOGGLE_AUDIO;
    public static final String KEY_INCREASE_ACCESSIBILITY_VOLUME;
    public static final String KEY_DECREASE_ACCESSIBILITY_VOLUME;
    public static final String KEY_MUTE_ACCESSIBILITY_VOLUME;
    /**
     * Shared instances. getPermissions compares actions with ==, so callers must use these objects
     * rather than equal copies.
     */
    public static final VolumeAction SHOW_VOLUME_CONTROL;
    public static final VolumeAction MODE_SILENT;
    public static final VolumeAction MODE_VIBRATE;
    public static final VolumeAction INCREASE_MEDIA_VOLUME;
    public static final VolumeAction DECREASE_MEDIA_VOLUME;
    public static final VolumeAction MUTE_MEDIA_VOLUME;
    public static final VolumeAction MEDIA_VOLUME_MAX;
    public static final VolumeAction INCREASE_ALARM_VOLUME;
    public static final VolumeAction DECREASE_ALARM_VOLUME;
    public static final VolumeAction MUTE_ALARM_VOLUME;
    public static final VolumeAction ALARM_VOLUME_MAX;
    public static final VolumeAction INCREASE_RING_VOLUME;
    public static final VolumeAction DECREASE_RING_VOLUME;
    public static final VolumeAction MUTE_RING_VOLUME;
    public static final VolumeAction RING_VOLUME_MAX;
    public static final VolumeAction INCREASE_SYSTEM_VOLUME;
    public static final VolumeAction DECREASE_SYSTEM_VOLUME;
    public static final VolumeAction MUTE_SYSTEM_VOLUME;
    public static final VolumeAction TOGGLE_AUDIO;
    public static final VolumeAction INCREASE_ACCESSIBILITY_VOLUME;
    public static final VolumeAction DECREASE_ACCESSIBILITY_VOLUME;
    public static final VolumeAction MUTE_ACCESSIBILITY_VOLUME;
    public static final VolumeAction[] ALL_ACTIONS;
    /**
     * Identifies the action; perform matches it against the known key strings, so two instances
     * with the same key behave the same in perform.
     */
    public final String key;

    /**
     * Stores only the key and passes the title resource up; icon, enabled flag, SDK level and
     * handler are set afterwards by the chained setters in the static block.
     */
    public VolumeAction(String key, int title) {
        super(title);
        this.key = key;
    }

    /**
     * Compares the key against each action's key string in turn and returns the matching shared
     * instance. An unknown key throws ActionNotFoundException, whose message ends with the key. A
     * null key throws NullPointerException at the first comparison, because equals is called on
     * key.
     */
    public static VolumeAction fromKey(String key) throws ActionNotFoundException {
        if (key.equals(StringDecoder.decode(-13920533504175L))) {
            return SHOW_VOLUME_CONTROL;
        } else if (key.equals(StringDecoder.decode(-13933418406063L))) {
            return MODE_SILENT;
        } else if (key.equals(StringDecoder.decode(-13946303307951L))) {
            return MODE_VIBRATE;
        } else if (key.equals(StringDecoder.decode(-13959188209839L))) {
            return INCREASE_MEDIA_VOLUME;
        } else if (key.equals(StringDecoder.decode(-13976368079023L))) {
            return DECREASE_MEDIA_VOLUME;
        } else if (key.equals(StringDecoder.decode(-13993547948207L))) {
            return MUTE_MEDIA_VOLUME;
        } else if (key.equals(StringDecoder.decode(-14010727817391L))) {
            return MEDIA_VOLUME_MAX;
        } else if (key.equals(StringDecoder.decode(-14027907686575L))) {
            return INCREASE_ALARM_VOLUME;
        } else if (key.equals(StringDecoder.decode(-14045087555759L))) {
            return DECREASE_ALARM_VOLUME;
        } else if (key.equals(StringDecoder.decode(-14062267424943L))) {
            return MUTE_ALARM_VOLUME;
        } else if (key.equals(StringDecoder.decode(-14079447294127L))) {
            return ALARM_VOLUME_MAX;
        } else if (key.equals(StringDecoder.decode(-14096627163311L))) {
            return INCREASE_RING_VOLUME;
        } else if (key.equals(StringDecoder.decode(-14113807032495L))) {
            return DECREASE_RING_VOLUME;
        } else if (key.equals(StringDecoder.decode(-14130986901679L))) {
            return MUTE_RING_VOLUME;
        } else if (key.equals(StringDecoder.decode(-14148166770863L))) {
            return RING_VOLUME_MAX;
        } else if (key.equals(StringDecoder.decode(-14165346640047L))) {
            return INCREASE_SYSTEM_VOLUME;
        } else if (key.equals(StringDecoder.decode(-14182526509231L))) {
            return DECREASE_SYSTEM_VOLUME;
        } else if (key.equals(StringDecoder.decode(-14199706378415L))) {
            return MUTE_SYSTEM_VOLUME;
        } else if (key.equals(StringDecoder.decode(-14216886247599L))) {
            return TOGGLE_AUDIO;
        } else if (key.equals(StringDecoder.decode(-14251245985967L))) {
            return DECREASE_ACCESSIBILITY_VOLUME;
        } else if (key.equals(StringDecoder.decode(-14234066116783L))) {
            return INCREASE_ACCESSIBILITY_VOLUME;
        } else if (key.equals(StringDecoder.decode(-14268425855151L))) {
            return MUTE_ACCESSIBILITY_VOLUME;
        } else {
            throw new ActionNotFoundException(StringDecoder.decode(-13482446839983L) + key);
        }
    }

    @Override
    public String[] getPermissions() {
        // Silent, vibrate, toggle and the ring and system volume actions need one permission
        // string, but only on API 23 and later. Every other action, and every action below API 23,
        // gets an empty array rather than null.
        if (Build.VERSION.SDK_INT >= 23 && (this == MODE_SILENT || this == MODE_VIBRATE || this == INCREASE_RING_VOLUME ||
                this == DECREASE_RING_VOLUME || this == MUTE_RING_VOLUME || this == RING_VOLUME_MAX ||
                this == INCREASE_SYSTEM_VOLUME || this == DECREASE_SYSTEM_VOLUME || this == MUTE_SYSTEM_VOLUME || this == TOGGLE_AUDIO)) {
            return new String[]{StringDecoder.decode(-12919806124207L)};
        }

        return new String[0];
    }

    @Override
    public boolean perform(AppContext context, SettingsListener target) {
        final AudioManager audioManager = context.getSystemService(AudioManager.class);

        if (audioManager != null) {
            if (key.equals(StringDecoder.decode(-13920533504175L))) {
                // ADJUST_SAME with FLAG_SHOW_UI leaves the music level unchanged and only shows
                // the system volume panel.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                return true;
            } else if (key.equals(StringDecoder.decode(-13933418406063L))) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                return true;
            } else if (key.equals(StringDecoder.decode(-13946303307951L))) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                return true;
            } else if (key.equals(StringDecoder.decode(-13959188209839L))) {
                // Moves one index up from the current level, for example 7 to 8. Flags are 0, so
                // no volume UI appears for this or the other step, mute and max branches.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1, 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-13976368079023L))) {
                // Moves one index down from the current level, for example 8 to 7.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1, 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-13993547948207L))) {
                // Mute sets index 0 directly and does not store the previous level, so a later
                // increase goes from 0 to 1.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14010727817391L))) {
                // Reads the stream's own maximum, which can differ between streams and devices.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14027907686575L))) {
                // The alarm, ring, system and accessibility branches follow the media pattern on
                // their own stream: one step up or down, set to 0, or set to the maximum.
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, audioManager.getStreamVolume(AudioManager.STREAM_ALARM) + 1, 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14045087555759L))) {
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, audioManager.getStreamVolume(AudioManager.STREAM_ALARM) - 1, 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14062267424943L))) {
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 0, 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14079447294127L))) {
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14096627163311L))) {
                // The ring-stream branches are among those for which getPermissions asks for a
                // permission on API 23 and later.
                audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamVolume(AudioManager.STREAM_RING) + 1, 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14113807032495L))) {
                audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamVolume(AudioManager.STREAM_RING) - 1, 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14130986901679L))) {
                audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14148166770863L))) {
                audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14165346640047L))) {
                // The system stream has increase, decrease and mute branches but no maximum
                // branch.
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) + 1, 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14182526509231L))) {
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) - 1, 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14199706378415L))) {
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14216886247599L))) {
                // Cycles normal -> vibrate -> silent -> normal; any other mode goes to normal
                switch (audioManager.getRingerMode()) {
                    // The ringer mode is read again on each call, so repeated toggles move one
                    // step per call; starting from vibrate, two calls give silent and then normal.
                    case AudioManager.RINGER_MODE_NORMAL:
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE:
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        break;
                    default:
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        break;
                }

                return true;
            } else if (key.equals(StringDecoder.decode(-14251245985967L))) {
                audioManager.setStreamVolume(AudioManager.STREAM_ACCESSIBILITY, audioManager.getStreamVolume(AudioManager.STREAM_ACCESSIBILITY) - 1, 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14234066116783L))) {
                audioManager.setStreamVolume(AudioManager.STREAM_ACCESSIBILITY, audioManager.getStreamVolume(AudioManager.STREAM_ACCESSIBILITY) + 1, 0);
                return true;
            } else if (key.equals(StringDecoder.decode(-14268425855151L))) {
                audioManager.setStreamVolume(AudioManager.STREAM_ACCESSIBILITY, 0, 0);
                return true;
            }
        } else {
            // With no AudioManager the user sees a toast, and the method falls through to return
            // false.
            ToastUtils.showToast(context, R.string.cant_access_volume_control);
        }

        // Also reached when the key matches none of the branches above.
        return false;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public SdkRequirement getGroup() {
        return SystemActions.VOLUME;
    }

    @Override
    public String getTitle() {
        return StringDecoder.decode(-12906921222319L);
    }

    static {
        // Keys are assigned in the static block because each one comes from a method call. The
        // same values appear in fromKey, perform and the constructors below, so all four places
        // must change together when an action is added.
        KEY_SHOW_VOLUME_CONTROL = StringDecoder.decode(-13920533504175L);
        KEY_MODE_SILENT = StringDecoder.decode(-13933418406063L);
        KEY_MODE_VIBRATE = StringDecoder.decode(-13946303307951L);
        KEY_INCREASE_MEDIA_VOLUME = StringDecoder.decode(-13959188209839L);
        KEY_DECREASE_MEDIA_VOLUME = StringDecoder.decode(-13976368079023L);
        KEY_MUTE_MEDIA_VOLUME = StringDecoder.decode(-13993547948207L);
        KEY_MEDIA_VOLUME_MAX = StringDecoder.decode(-14010727817391L);
        KEY_INCREASE_ALARM_VOLUME = StringDecoder.decode(-14027907686575L);
        KEY_DECREASE_ALARM_VOLUME = StringDecoder.decode(-14045087555759L);
        KEY_MUTE_ALARM_VOLUME = StringDecoder.decode(-14062267424943L);
        KEY_ALARM_VOLUME_MAX = StringDecoder.decode(-14079447294127L);
        KEY_INCREASE_RING_VOLUME = StringDecoder.decode(-14096627163311L);
        KEY_DECREASE_RING_VOLUME = StringDecoder.decode(-14113807032495L);
        KEY_MUTE_RING_VOLUME = StringDecoder.decode(-14130986901679L);
        KEY_RING_VOLUME_MAX = StringDecoder.decode(-14148166770863L);
        KEY_INCREASE_SYSTEM_VOLUME = StringDecoder.decode(-14165346640047L);
        KEY_DECREASE_SYSTEM_VOLUME = StringDecoder.decode(-14182526509231L);
        KEY_MUTE_SYSTEM_VOLUME = StringDecoder.decode(-14199706378415L);
        KEY_TOGGLE_AUDIO = StringDecoder.decode(-14216886247599L);
        KEY_INCREASE_ACCESSIBILITY_VOLUME = StringDecoder.decode(-14234066116783L);
        KEY_DECREASE_ACCESSIBILITY_VOLUME = StringDecoder.decode(-14251245985967L);
        KEY_MUTE_ACCESSIBILITY_VOLUME = StringDecoder.decode(-14268425855151L);
        // Each instance is built from its key and title resource and then set up by chained
        // setters; the chain must produce something assignable to VolumeAction.
        SHOW_VOLUME_CONTROL = new VolumeAction(StringDecoder.decode(-13920533504175L), R.string.show_volume_control)
                .setIconRes(R.drawable.ic_settings_applications_black_24dp).setEnabled(true);
        MODE_SILENT = new VolumeAction(StringDecoder.decode(-13933418406063L), R.string.mode_silent)
                .setIconRes(R.drawable.ic_volume_off_black_24dp).setEnabled(true);
        // MODE_VIBRATE does not call setEnabled(true). Nor do MUTE_MEDIA_VOLUME, MEDIA_VOLUME_MAX,
        // the alarm and ring increase and decrease actions, or the three accessibility actions, so
        // they keep whatever enabled state the superclass gives them.
        MODE_VIBRATE = new VolumeAction(StringDecoder.decode(-13946303307951L), R.string.mode_vibrate)
                .setIconRes(R.drawable.ic_vibration_black_24dp);
        INCREASE_MEDIA_VOLUME = new VolumeAction(StringDecoder.decode(-13959188209839L), R.string.action_increase_media_volume_name)
                .setIconRes(R.drawable.ic_exposure_plus_1_black_24dp).setEnabled(true);
        DECREASE_MEDIA_VOLUME = new VolumeAction(StringDecoder.decode(-13976368079023L), R.string.action_decrease_media_volume_name)
                .setIconRes(R.drawable.ic_exposure_neg_1_black_24dp).setEnabled(true);
        MUTE_MEDIA_VOLUME = new VolumeAction(StringDecoder.decode(-13993547948207L), R.string.action_mute_media_volume_name)
                .setIconRes(R.drawable.ic_exposure_zero_black_24dp);
        // MEDIA_VOLUME_MAX is the only instance in this block given a handler.
        MEDIA_VOLUME_MAX = new VolumeAction(StringDecoder.decode(-14010727817391L), R.string.action_media_volume_max_name)
                .setIconRes(R.drawable.ic_volume_up_black_24dp).setHandler(VolumeConstants.HANDLER);
        INCREASE_ALARM_VOLUME = new VolumeAction(StringDecoder.decode(-14027907686575L), R.string.action_increase_alarm_volume_name)
                .setIconRes(R.drawable.ic_exposure_plus_1_black_24dp);
        DECREASE_ALARM_VOLUME = new VolumeAction(StringDecoder.decode(-14045087555759L), R.string.action_decrease_alarm_volume_name)
                .setIconRes(R.drawable.ic_exposure_neg_1_black_24dp);
        MUTE_ALARM_VOLUME = new VolumeAction(StringDecoder.decode(-14062267424943L), R.string.action_mute_media_alarm_name)
                .setIconRes(R.drawable.ic_alarm_off_black_24dp).setEnabled(true);
        ALARM_VOLUME_MAX = new VolumeAction(StringDecoder.decode(-14079447294127L), R.string.action_alarm_volume_max)
                .setIconRes(R.drawable.ic_add_alarm_black_24dp).setEnabled(true);
        INCREASE_RING_VOLUME = new VolumeAction(StringDecoder.decode(-14096627163311L), R.string.action_increase_ring_volume_name)
                .setIconRes(R.drawable.ic_exposure_plus_1_black_24dp);
        DECREASE_RING_VOLUME = new VolumeAction(StringDecoder.decode(-14113807032495L), R.string.action_decrease_ring_volume_name)
                .setIconRes(R.drawable.ic_exposure_neg_1_black_24dp);
        MUTE_RING_VOLUME = new VolumeAction(StringDecoder.decode(-14130986901679L), R.string.action_mute_ring_alarm_name)
                .setIconRes(R.drawable.ic_exposure_zero_black_24dp).setEnabled(true);
        RING_VOLUME_MAX = new VolumeAction(StringDecoder.decode(-14148166770863L), R.string.action_ring_volume_max)
                .setIconRes(R.drawable.ic_ring_volume_black_24dp).setEnabled(true);
        INCREASE_SYSTEM_VOLUME = new VolumeAction(StringDecoder.decode(-14165346640047L), R.string.action_increase_system_volume_name)
                .setIconRes(R.drawable.ic_exposure_plus_1_black_24dp).setEnabled(true);
        DECREASE_SYSTEM_VOLUME = new VolumeAction(StringDecoder.decode(-14182526509231L), R.string.action_decrease_system_volume_name)
                .setIconRes(R.drawable.ic_exposure_neg_1_black_24dp).setEnabled(true);
        MUTE_SYSTEM_VOLUME = new VolumeAction(StringDecoder.decode(-14199706378415L), R.string.action_mute_system_volume_name)
                .setIconRes(R.drawable.ic_exposure_zero_black_24dp).setEnabled(true);
        TOGGLE_AUDIO = new VolumeAction(StringDecoder.decode(-14216886247599L), R.string.toggle_audio)
                .setIconRes(R.drawable.outline_toggle_on_black_24dp).setEnabled(true);
        // The three accessibility actions are marked with SDK version 26, the level at which their
        // stream is available.
        INCREASE_ACCESSIBILITY_VOLUME = new VolumeAction(StringDecoder.decode(-14234066116783L), R.string.action_increase_accessibility_volume_name)
                .setIconRes(R.drawable.ic_hearing_black_24dp).setSdkVersion(26);
        DECREASE_ACCESSIBILITY_VOLUME = new VolumeAction(StringDecoder.decode(-14251245985967L), R.string.action_decrease_accessibility_volume_name)
                .setIconRes(R.drawable.ic_hearing_black_24dp).setSdkVersion(26);
        MUTE_ACCESSIBILITY_VOLUME = new VolumeAction(StringDecoder.decode(-14268425855151L), R.string.action_mute_accessibility_volume_name)
                .setIconRes(R.drawable.ic_hearing_black_24dp).setSdkVersion(26);
        // Must follow every instance assignment, because it reads them all and the compiler
        // rejects reading these blank finals earlier. It lists accessibility increase before
        // decrease, the reverse of the order in fromKey.
        ALL_ACTIONS = new VolumeAction[]{SHOW_VOLUME_CONTROL, MODE_SILENT, MODE_VIBRATE, INCREASE_MEDIA_VOLUME, DECREASE_MEDIA_VOLUME, MUTE_MEDIA_VOLUME, MEDIA_VOLUME_MAX, INCREASE_ALARM_VOLUME, DECREASE_ALARM_VOLUME, MUTE_ALARM_VOLUME, ALARM_VOLUME_MAX, INCREASE_RING_VOLUME, DECREASE_RING_VOLUME, MUTE_RING_VOLUME, RING_VOLUME_MAX, INCREASE_SYSTEM_VOLUME, DECREASE_SYSTEM_VOLUME, MUTE_SYSTEM_VOLUME, TOGGLE_AUDIO, INCREASE_ACCESSIBILITY_VOLUME, DECREASE_ACCESSIBILITY_VOLUME, MUTE_ACCESSIBILITY_VOLUME};
    }
}
