/*
 * Defines fixed visibility triggers, each holding a numeric code and an optional duration; VALUES
 * lists them all. encode writes the code and, when the duration is nonzero, a separator from
 * StringDecoder followed by the duration. parse splits that text back and returns the VALUES entry
 * whose code and duration both match. perform acts only on an EdgeOverlayController. Codes above
 * 1000 write a hidden flag to preferences, codes above 100 call the indicator's showUntil with 100
 * subtracted, and all others call hideUntil.
 */
package unnamed;

import android.content.Context;

import com.pridatia.navigation.gesture.control.R;

public class TriggerType extends NavAction {

    public static final TriggerType INVISIBLE_APP_CHANGE = new TriggerType(R.string.invisible_app_change, 3).setIconRes(R.drawable.ic_settings_ethernet_black_24dp).setEnabled(true);
    public static final TriggerType INVISIBLE_CONTEXT_CHANGE = new TriggerType(R.string.invisible_context_change, 2).setIconRes(R.drawable.ic_burst_mode_black_24dp).setEnabled(true);
    public static final TriggerType INVISIBLE_ROTATION_CHANGE = new TriggerType(R.string.invisible_rotation_change, 4).setIconRes(R.drawable.ic_screen_rotation_black_24dp);
    public static final TriggerType INVISIBLE_TOUCH = new TriggerType(R.string.invisible_touch, 6).setIconRes(R.drawable.ic_touch_app_black_24dp).setEnabled(true);
    public static final TriggerType INVISIBLE_TIME_1S = new TriggerType(R.string.invisible_time, 5, 1000).setIconRes(R.drawable.ic_timer_black_24dp).setEnabled(true);
    public static final TriggerType INVISIBLE_TIME_3S = new TriggerType(R.string.invisible_time, 5, 3000).setIconRes(R.drawable.ic_timer_black_24dp).setEnabled(true);
    public static final TriggerType INVISIBLE_TIME_5S = new TriggerType(R.string.invisible_time, 5, 5000).setIconRes(R.drawable.ic_timer_black_24dp).setEnabled(true);
    public static final TriggerType INVISIBLE_TIME_10S = new TriggerType(R.string.invisible_time, 5, 10000).setIconRes(R.drawable.ic_timer_black_24dp).setEnabled(true);

    /**
     * Visible variants use the invisible code plus 100; perform subtracts the 100 again before
     * calling showUntil.
     */
    public static final TriggerType VISIBLE_APP_CHANGE = new TriggerType(R.string.visible_app_change, 3 + 100).setIconRes(R.drawable.ic_settings_ethernet_black_24dp).setEnabled(true);
    public static final TriggerType VISIBLE_CONTEXT_CHANGE = new TriggerType(R.string.visible_context_change, 2 + 100).setIconRes(R.drawable.ic_burst_mode_black_24dp).setEnabled(true);
    public static final TriggerType VISIBLE_ROTATION_CHANGE = new TriggerType(R.string.visible_rotation_change, 4 + 100).setIconRes(R.drawable.ic_screen_rotation_black_24dp);
    public static final TriggerType VISIBLE_TOUCH = new TriggerType(R.string.visible_touch, 6 + 100).setIconRes(R.drawable.ic_touch_app_black_24dp);
    public static final TriggerType VISIBLE_MEDIA = new TriggerType(R.string.m_vis, 1001).setIconRes(R.drawable.ic_visibility_black_24dp);
    public static final TriggerType INVISIBLE_MEDIA = new TriggerType(R.string.m_inv, 1002).setIconRes(R.drawable.ic_visibility_off_black_24dp);
    public static final TriggerType VISIBLE_TOGGLE = new TriggerType(R.string.t_vis, 1003).setIconRes(R.drawable.outline_toggle_on_black_24dp);

    /**
     * Every entry has a distinct code and duration pair, so parse can match at most one entry and
     * the order here does not affect lookup.
     */
    public static final TriggerType[] VALUES = {
            INVISIBLE_APP_CHANGE,
            INVISIBLE_CONTEXT_CHANGE,

            INVISIBLE_ROTATION_CHANGE,
            INVISIBLE_TOUCH,

            INVISIBLE_TIME_1S,
            INVISIBLE_TIME_3S,
            INVISIBLE_TIME_5S,
            INVISIBLE_TIME_10S,

            VISIBLE_APP_CHANGE,
            VISIBLE_CONTEXT_CHANGE,

            VISIBLE_ROTATION_CHANGE,
            VISIBLE_TOUCH,
            INVISIBLE_MEDIA,
            VISIBLE_MEDIA,
            VISIBLE_TOGGLE,
    };

    public final int code;
    /**
     * Stays 0 for untimed entries; encode omits a zero duration and parse defaults to 0 when no
     * separator is present.
     */
    public final long durationMs;

    public TriggerType(int label, int code) {
        this(label, code, 0);
    }

    public TriggerType(int label, int code, long durationMs) {
        super(label);
        this.code = code;
        this.durationMs = durationMs;
    }

    @Override
    public String describe(Context context) {
        // Only the timed entries share this label, which is formatted with whole seconds. Example:
        // 5000 ms gives 5.
        return getLabelRes() == R.string.invisible_time ?
                context.getString(getLabelRes(),
                        durationMs / 1000)
                : super.describe(context);
    }

    public static TriggerType parse(String numeric) throws ActionNotFoundException {

        int code;
        long duration = 0;
        try {
            // Example: INVISIBLE_TIME_3S is encoded as "5", the separator, then "3000". This
            // yields code 5 and duration 3000, which match that entry.
            var isDelayed = numeric.contains(StringDecoder.decode(-7306283868335L));
            if (isDelayed) {
                var pfx = numeric.split(StringDecoder.decode(-7306283868335L))[0];
                code = Integer.parseInt(pfx);
                var sfx = numeric.split(StringDecoder.decode(-7306283868335L))[1];
                duration = Long.parseLong(sfx);
            } else code = Integer.parseInt(numeric);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            throw new ActionNotFoundException(StringDecoder.decode(-7340643606703L));
        }

        for (var triggerType : VALUES) {
            if (triggerType.code == code && triggerType.durationMs == duration) return triggerType;
        }

        throw new ActionNotFoundException(StringDecoder.decode(-7344938573999L));
    }

    @Override
    public String getType() {
        return StringDecoder.decode(-7293398966447L);
    }

    @Override
    public String encode() {
        var encoded = "";
        encoded += code;
        // Example: VISIBLE_TOUCH encodes as "106" alone, while INVISIBLE_TIME_10S appends the
        // separator and 10000.
        if (durationMs != 0) encoded += StringDecoder.decode(-7306283868335L) + durationMs;
        return encoded;
    }

    @Override
    public ActionGroup getCategory() {
        return ActionGroups.VISIBILITY;
    }

    @Override
    public boolean perform(AppContext context, SettingsListener actionTarget) {

        var gestureOverlayController = actionTarget instanceof EdgeOverlayController ? (EdgeOverlayController) actionTarget : null;

        if (gestureOverlayController != null) {

            // This check comes before the above-100 check, so codes 1001 to 1003 never reach
            // showUntil. They return true even when the overlay is inactive.
            if (code > 1000) {
                var preferences = actionTarget.getPreferences();
                var hidden = preferences.getBoolean(CacheKeys.OVERLAY_HIDDEN, false);
                // 1002 stores true and 1001 stores false. 1003 stores the opposite of the current
                // value, so repeated calls toggle the flag.
                preferences.threadEditor().putBoolean(CacheKeys.OVERLAY_HIDDEN,
                        code == 1002 ||
                                (code == 1003 && !hidden)).apply();
                return true;
            }

            // Show and hide requests are dropped, with false returned, while the overlay is
            // inactive.
            if (!gestureOverlayController.isOverlayActive()) return false;

            var code = this.code;
            final var indicatorController = gestureOverlayController.getIndicatorController();

            // Example: code 106 becomes showUntil(6, 0), and INVISIBLE_TIME_5S becomes
            // hideUntil(5, 5000).
            if (code > 100) {
                code -= 100;
                indicatorController.showUntil(code, durationMs);
            } else {
                indicatorController.hideUntil(code, durationMs);
            }

            return true;
        }

        // Any target that is not an EdgeOverlayController is ignored.
        return false;
    }
}
