/*
 * Defines rotation actions, each with a string resource, an icon and an integer code. Each action
 * is carried out by writing two system settings through a ContentResolver: an auto-rotate flag
 * stored as 1 or 0, and a rotation target. The instances are fixed constants gathered in ALL.
 * fromCode maps a parsed argument back to one of them and getArgument turns one into its code, so
 * a shortcut can store and restore an action. perform chooses its behaviour from the code and
 * returns false for a code it does not handle.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;
import android.view.Surface;

import com.pridatia.navigation.gesture.control.R;

public class RotationSetting extends NavAction {

    /**
     * Codes 1 to 7 turn auto-rotate on, off or the other way, or fix one rotation. Codes 31 to 34
     * fix a rotation or restore auto-rotate, depending on the current state. Codes 41 and 42 swap
     * between two rotations.
     */
    public static final RotationSetting AUTO_ROT_ON = new RotationSetting(R.string.auto_rot_on, 1).setIconRes(R.drawable.ic_sync_black_24dp);
    public static final RotationSetting AUTO_ROT_OFF = new RotationSetting(R.string.auto_rot_off, 2).setIconRes(R.drawable.ic_sync_disabled_black_24dp);
    public static final RotationSetting AUTO_ROT_TOGGLE = new RotationSetting(R.string.auto_rot_toggle, 3).setIconRes(R.drawable.outline_toggle_on_black_24dp).setEnabled(true);
    public static final RotationSetting SET_ROT_0 = new RotationSetting(R.string.set_rot_0, 4).setIconRes(R.drawable.baseline_phone_0).setEnabled(true);
    public static final RotationSetting SET_ROT_90 = new RotationSetting(R.string.set_rot_90, 5).setIconRes(R.drawable.baseline_phone_90).setEnabled(true);
    public static final RotationSetting SET_ROT_180 = new RotationSetting(R.string.set_rot_180, 6).setIconRes(R.drawable.baseline_phone_180).setEnabled(true);
    public static final RotationSetting SET_ROT_270 = new RotationSetting(R.string.set_rot_270, 7).setIconRes(R.drawable.baseline_phone_270);
    public static final RotationSetting AUTO_ROT_0 = new RotationSetting(R.string.auto_rot_0, 31).setIconRes(R.drawable.outline_toggle_on_black_24dp).setEnabled(true);
    public static final RotationSetting AUTO_ROT_90 = new RotationSetting(R.string.auto_rot_90, 32).setIconRes(R.drawable.outline_toggle_on_black_24dp).setEnabled(true);
    public static final RotationSetting AUTO_ROT_180 = new RotationSetting(R.string.auto_rot_180, 33).setIconRes(R.drawable.outline_toggle_on_black_24dp).setEnabled(true);
    public static final RotationSetting AUTO_ROT_270 = new RotationSetting(R.string.auto_rot_270, 34).setIconRes(R.drawable.outline_toggle_on_black_24dp);
    public static final RotationSetting TOGGLE_0_90 = new RotationSetting(R.string.tog_0_90, 41).setIconRes(R.drawable.outline_toggle_on_black_24dp).setEnabled(true);
    public static final RotationSetting TOGGLE_0_270 = new RotationSetting(R.string.tog_0_270, 42).setIconRes(R.drawable.outline_toggle_on_black_24dp).setEnabled(true);

    /**
     * fromCode searches this array in order; a constant that is not listed here cannot be restored
     * from its code.
     */
    public static final RotationSetting[] ALL = {AUTO_ROT_ON, AUTO_ROT_OFF, AUTO_ROT_TOGGLE,
            SET_ROT_0, SET_ROT_90, SET_ROT_180, SET_ROT_270, AUTO_ROT_0, AUTO_ROT_90, AUTO_ROT_180, AUTO_ROT_270, TOGGLE_0_90, TOGGLE_0_270};
    public static final String[] EXTRA_STRINGS = {StringDecoder.decode(-11261948747951L)};

    public final int code;

    public RotationSetting(int def, int code) {
        super(def);
        this.code = code;
    }

    /**
     * Integer.parseInt throws NumberFormatException on a non-numeric value, so that case never
     * reaches the ShortcutException thrown for an unknown number.
     */
    public static RotationSetting fromCode(String value) throws ShortcutException {
        int code = Integer.parseInt(value);
        for (RotationSetting setting : ALL) {
            if (setting.code == code)
                return setting;
        }
        throw new ShortcutException(StringDecoder.decode(-11257653780655L));
    }

    @Override
    public String getIdentifier() {
        return StringDecoder.decode(-11244768878767L);
    }

    @Override
    public String getArgument() {
        return Integer.toString(code);
    }

    @Override
    public String[] getExtraStrings() {
        return EXTRA_STRINGS;
    }

    /**
     * Reads the rotation target, which defaults to 0 when the setting is absent.
     */
    public final int getRotationTarget(ContentResolver resolver) {
        return Settings.System.getInt(resolver, StringDecoder.decode(-11124509794479L), 0);
    }

    /**
     * Only a stored value of exactly 1 counts as on; a missing setting reads as 0 and so counts as
     * off.
     */
    public final boolean isAutoRotateOn(ContentResolver resolver) {
        return Settings.System.getInt(resolver, StringDecoder.decode(-10926941298863L), 0) == 1;
    }

    public final void setRotationTarget(ContentResolver resolver, int target) {
        Settings.System.putInt(resolver, StringDecoder.decode(-11124509794479L), target);
    }

    public final void setAutoRotate(ContentResolver resolver, boolean on) {
        Settings.System.putInt(resolver, StringDecoder.decode(-10926941298863L), on ? 1 : 0);
    }

    @Override
    public boolean perform(AppContext context, SettingsListener target) {
        ContentResolver resolver = context.getContentResolver();
        if (code == 1) {
            setAutoRotate(resolver, true);
        } else if (code == 2) {
            setAutoRotate(resolver, false);
        } else if (code == 3) {
            setAutoRotate(resolver, !isAutoRotateOn(resolver));
        } else if (code == 4) {
            // Each fixed-rotation code writes its Surface rotation constant and then turns
            // auto-rotate off.
            Settings.System.putInt(resolver, StringDecoder.decode(-11124509794479L), Surface.ROTATION_0);
            setAutoRotate(resolver, false);
        } else if (code == 5) {
            Settings.System.putInt(resolver, StringDecoder.decode(-11124509794479L), Surface.ROTATION_90);
            setAutoRotate(resolver, false);
        } else if (code == 6) {
            Settings.System.putInt(resolver, StringDecoder.decode(-11124509794479L), Surface.ROTATION_180);
            setAutoRotate(resolver, false);
        } else if (code == 7) {
            Settings.System.putInt(resolver, StringDecoder.decode(-11124509794479L), Surface.ROTATION_270);
            setAutoRotate(resolver, false);
        } else if (code >= 31 && code <= 34) {
            // Acts as a toggle. With auto-rotate on, codes 31 to 34 fix the rotation at 0, 90, 180
            // or 270 degrees and turn auto-rotate off. With it off, auto-rotate is turned back on
            // and the target is reset to ROTATION_0.
            if (isAutoRotateOn(resolver)) {
                int rotation;
                if (this.code == 31)
                    rotation = Surface.ROTATION_0;
                else if (this.code == 32)
                    rotation = Surface.ROTATION_90;
                else if (this.code == 33)
                    rotation = Surface.ROTATION_180;
                else
                    rotation = Surface.ROTATION_270;
                Settings.System.putInt(resolver, StringDecoder.decode(-11124509794479L), rotation);
                setAutoRotate(resolver, false);
            }
            else{
                setAutoRotate(resolver, true);
                Settings.System.putInt(resolver, StringDecoder.decode(-11124509794479L), Surface.ROTATION_0);
            }
        } else if (code == 41) {
            // Swaps between two rotations: a target of ROTATION_0 becomes ROTATION_90, and any
            // other value, ROTATION_180 included, goes back to ROTATION_0. Auto-rotate is then
            // turned off.
            setRotationTarget(resolver, getRotationTarget(resolver) == Surface.ROTATION_0 ? Surface.ROTATION_90 : Surface.ROTATION_0);
            setAutoRotate(resolver, false);
        } else if (code == 42) {
            // Works like code 41 but pairs ROTATION_0 with ROTATION_270.
            setRotationTarget(resolver, getRotationTarget(resolver) == Surface.ROTATION_0 ? Surface.ROTATION_270 : Surface.ROTATION_0);
            setAutoRotate(resolver, false);
        } else {
            return false;
        }
        return true;
    }
}
