/*
 * Wraps one settings screen as a NavAction that opens it. The constructor builds an explicit
 * intent whose component class is componentPrefix plus the shortcut id. getId and parse turn the
 * action into the id and label joined by a decoded separator, and back again.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.pridatia.navigation.gesture.control.R;

public class LaunchSettingsShortcut extends NavAction {
    public final Intent launchIntent;
    public final String shortcutId,
            label;

    public static final String typeKey = StringDecoder.decode(-12043632795823L);

    /**
     * Shared prefix: the constructor appends the shortcut id to it, and fromComponent replaces it
     * inside a class name to get the id back.
     */
    public static final String componentPrefix = StringDecoder.decode(-12133827109039L).concat(StringDecoder.decode(-12224021422255L));

    public LaunchSettingsShortcut(String label, String shortcutName) {
        super(0);
        shortcutId = label;

        launchIntent = new Intent(StringDecoder.decode(-11588366262447L))
                .setComponent(new ComponentName(StringDecoder.decode(-11704330379439L), componentPrefix.concat(this.shortcutId)))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // When no display name is given, the id doubles as the label that getTitle formats.
        this.label = shortcutName != null ? shortcutName : this.shortcutId;
    }

    public static LaunchSettingsShortcut fromComponent(ComponentName component, String name) {
        String pkg = component.getPackageName(),
                className = component.getClassName();
        if (!pkg.equals(StringDecoder.decode(-11704330379439L)))
            throw new IllegalArgumentException(StringDecoder.decode(-11884719005871L) + pkg);

        return new LaunchSettingsShortcut(className.replace(componentPrefix, StringDecoder.decode(-12000683122863L)), name);
    }

    public static LaunchSettingsShortcut parse(String from) {
        // Inverse of getId: piece 0 becomes the id and piece 1 the label, and any later pieces are
        // ignored. A string without the separator throws ArrayIndexOutOfBoundsException.
        return new LaunchSettingsShortcut(from.split(StringDecoder.decode(-12017862992047L))[0], from.split(StringDecoder.decode(-12017862992047L))[1]);
    }

    @Override
    public boolean perform(AppContext context, SettingsListener target) {
        try {
            context.startActivity(launchIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast(context, R.string.error_launching_shortcut);
        }

        // Returns true even when the launch failed, once the toast has told the user.
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.settings_shortcut, label);
    }

    @Override
    public String getType() {
        return StringDecoder.decode(-12004978090159L);
    }

    @Override
    public String getId() {
        return shortcutId.concat(StringDecoder.decode(-12017862992047L)).concat(label);
    }

    @Override
    public SdkRequirement getCategory() {
        return Categories.SETTINGS;
    }
}
