package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Immersive mode as the system stores it: the global "policy_control" setting that ADB writes
 * (e.g. immersive.navigation=*). Unset or empty means immersive mode is off.
 */
public final class ImModeUtils {
    public static final String POLICY_CONTROL = "policy_control";

    private ImModeUtils() {
    }

    public static boolean isImEnabled(Context context) {
        return !TextUtils.isEmpty(Settings.Global.getString(context.getContentResolver(), POLICY_CONTROL));
    }
}
