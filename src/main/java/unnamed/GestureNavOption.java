package unnamed;

import android.content.Context;

import com.pridatia.navigation.gesture.control.R;

/**
 * The options are keyed by the values 1 to 3. getKey() produces the decimal string, and parse()
 * maps it back.
 */
public class GestureNavOption extends NavAction {

    public static final GestureNavOption DISABLE;
    public static final GestureNavOption ENABLE;
    public static final GestureNavOption ENABLE_DISABLE;
    public static final GestureNavOption[] VALUES;
    public final int value;

    static {
        GestureNavOption gestureNavOption = (GestureNavOption) new GestureNavOption(R.string.disable_nav, 1).setIconRes(R.drawable.ic_visibility_off_black_24dp);
        DISABLE = gestureNavOption;
        GestureNavOption gestureNavOption2 = (GestureNavOption) new GestureNavOption(R.string.enable_nav, 2).setIconRes(R.drawable.ic_visibility_black_24dp);
        ENABLE = gestureNavOption2;
        // Only ENABLE_DISABLE is toggleable.
        GestureNavOption gestureNavOption3 = (GestureNavOption) new GestureNavOption(R.string.enable_disable_nav, 3).setIconRes(R.drawable.ic_sync_black_24dp).setEnabled(true);
        ENABLE_DISABLE = gestureNavOption3;
        VALUES = new GestureNavOption[]{gestureNavOption, gestureNavOption2, gestureNavOption3};
    }

    public GestureNavOption(int i4, int i5) {
        super(i4);
        this.value = i5;
    }

    /**
     * A non-numeric or null string and an unknown number such as "4" both end in the same
     * ActionNotFoundException. The inner catch absorbs the parse failure.
     */
    public static GestureNavOption parse(String str) {
        try {
            try {
                int i4 = Integer.parseInt(str);
                for (GestureNavOption gestureNavOption : VALUES) {
                    if (gestureNavOption.value == i4) {
                        return gestureNavOption;
                    }
                }
            } catch (Throwable th) {
            }
            throw new ActionNotFoundException(StringDecoder.decode(-9019975819439L));
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unwrapped, so callers see the ActionNotFoundException
            // itself.
            throw sneakyThrow(thrown);
        }
    }

    public static GestureNavOption[] getAvailable(Context context) {
        // Returns an empty array rather than null when either check fails.
        return (DisplayUtils.isPermissionGranted(context) && WindowManagerWrapper.supportsOverscan()) ? VALUES : new GestureNavOption[0];
    }

    public boolean perform(AppContext appContext, SettingsListener target) {
        NavigationService navigationServiceK;
        long j4;
        int i4 = this.value;
        if (i4 == 1) {
            navigationServiceK = target.getService();
            j4 = -28690926035119L;
        } else if (i4 == 2) {
            navigationServiceK = target.getService();
            j4 = -28716695838895L;
        } else {
            // Any other value dispatches nothing and returns false.
            if (i4 != 3) {
                return false;
            }
            NavigationService navigationServiceK2 = target.getService();
            // The command is chosen from the overscan state at the time apply() runs, not when the
            // option was created.
            if (WindowManagerWrapper.getOverscanState().isActive()) {
                j4 = -28690926035119L;
            } else {
                j4 = -28716695838895L;
            }
            navigationServiceK = navigationServiceK2;
        }
        navigationServiceK.dispatchCommand(StringDecoder.decode(j4));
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
