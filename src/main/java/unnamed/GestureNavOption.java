/*
 * Defines three fixed navigation options, each with a numeric value, a title and an icon, and
 * turns them into commands sent to the navigation service. parse maps a stored key back to an
 * option by that number, and getKey writes it with Integer.toString, so keys round-trip.
 * getAvailable offers the options only when permission is granted and overscan is supported.
 */
package unnamed;

import android.content.Context;

import com.pridatia.navigation.gesture.control.R;

public class GestureNavOption extends NavAction {

    public static final GestureNavOption DISABLE;
    public static final GestureNavOption ENABLE;
    public static final GestureNavOption ENABLE_DISABLE;
    public static final GestureNavOption[] VALUES;
    public final int value;

    static {
        // Values 1, 2 and 3 are the identities used by parse, getKey and perform, so changing one
        // breaks stored keys.
        DISABLE = new GestureNavOption(R.string.disable_nav, 1).setIconRes(R.drawable.ic_visibility_off_black_24dp);
        ENABLE = new GestureNavOption(R.string.enable_nav, 2).setIconRes(R.drawable.ic_visibility_black_24dp);
        ENABLE_DISABLE = new GestureNavOption(R.string.enable_disable_nav, 3).setIconRes(R.drawable.ic_sync_black_24dp).setEnabled(true);
        VALUES = new GestureNavOption[]{DISABLE, ENABLE, ENABLE_DISABLE};
    }

    public GestureNavOption(int titleRes, int value) {
        super(titleRes);
        this.value = value;
    }

    /**
     * Any failure ends in ActionNotFoundException, whether the key is not a number or matches no
     * option. The outer catch rethrows it unchecked through sneakyThrow. Example: "2" returns
     * ENABLE, while "7" throws.
     */
    public static GestureNavOption parse(String key) {
        try {
            try {
                int value = Integer.parseInt(key);
                for (GestureNavOption option : VALUES) {
                    if (option.value == value) {
                        return option;
                    }
                }
            } catch (Throwable ignored) {
            }
            throw new ActionNotFoundException(StringDecoder.decode(-9019975819439L));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static GestureNavOption[] getAvailable(Context context) {
        // Otherwise an empty array is returned, never null.
        return (DisplayUtils.isPermissionGranted(context) && WindowManagerWrapper.supportsOverscan()) ? VALUES : new GestureNavOption[0];
    }

    public boolean perform(AppContext context, SettingsListener target) {
        NavigationService service;
        long commandId;
        if (this.value == 1) {
            service = target.getService();
            commandId = -28690926035119L;
        } else if (this.value == 2) {
            service = target.getService();
            commandId = -28716695838895L;
        } else {
            // An unrecognized value returns false and sends nothing.
            if (this.value != 3) {
                return false;
            }
            service = target.getService();
            // The command is chosen from the overscan state at the time perform() runs, not when the
            // option was created.
            if (WindowManagerWrapper.getOverscanState().isActive()) {
                commandId = -28690926035119L;
            } else {
                commandId = -28716695838895L;
            }
        }
        // Every recognized value sends exactly one command and reports true.
        service.dispatchCommand(StringDecoder.decode(commandId));
        return true;
    }

    public ActionCategory getCategory() {
        return SystemActions.CATEGORY;
    }

    public String getKey() {
        return Integer.toString(this.value);
    }

    public String getLabel() {
        return StringDecoder.decode(-9007090917551L);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
