package unnamed;

import android.content.Context;

import com.pridatia.navigation.gesture.control.R;

/**
 * The gestures a bar can bind an action to.
 * The stored action of a gesture in a zone sits under keyFor(zone): the gesture's key (its name)
 * followed by the zone's suffix, which is empty for the whole bar.
 */
public enum GestureType {
    // Plain swipes, swipes held at the end, and swipes that follow a tap; each set turns as the
    // bar moves round the screen (RotationMaps), in the order up, left, down, right.
    SWIPE_UP(0, Flag.BOTTOM | Flag.SIDES, R.string.gt_swipe_up, R.string.gt_swipe_up_t, R.drawable.ic_gt_up),
    SWIPE_LEFT(0, Flag.BOTTOM | Flag.RIGHT, R.string.gt_swipe_left, R.string.gt_swipe_left_t, R.drawable.ic_gt_left),
    SWIPE_DOWN(0, Flag.SIDES, R.string.gt_swipe_down, R.string.gt_swipe_down_t, R.drawable.ic_gt_down),
    SWIPE_RIGHT(0, Flag.BOTTOM | Flag.LEFT, R.string.gt_swipe_right, R.string.gt_swipe_right_t, R.drawable.ic_gt_right),
    SWIPE_UP_AND_HOLD(1, Flag.HOLD | Flag.BOTTOM | Flag.SIDES, R.string.gt_swipe_up_hold, R.string.gt_swipe_up_hold_t, R.drawable.ic_gt_up),
    SWIPE_LEFT_AND_HOLD(1, Flag.HOLD | Flag.BOTTOM | Flag.RIGHT, R.string.gt_swipe_left_hold, R.string.gt_swipe_left_hold_t, R.drawable.ic_gt_left),
    SWIPE_DOWN_AND_HOLD(1, Flag.HOLD | Flag.SIDES, R.string.gt_swipe_down_hold, R.string.gt_swipe_down_hold_t, R.drawable.ic_gt_down),
    SWIPE_RIGHT_AND_HOLD(1, Flag.HOLD | Flag.BOTTOM | Flag.LEFT, R.string.gt_swipe_right_hold, R.string.gt_swipe_right_hold_t, R.drawable.ic_gt_right),
    LONG_SWIPE_UP(2, Flag.COMBINED, R.string.gt_long_swipe_up, R.string.gt_long_swipe_up_t, R.drawable.ic_gt_up),
    LONG_SWIPE_LEFT(2, Flag.COMBINED, R.string.gt_long_swipe_left, R.string.gt_long_swipe_left_t, R.drawable.ic_gt_left),
    LONG_SWIPE_DOWN(2, Flag.COMBINED, R.string.gt_long_swipe_down, R.string.gt_long_swipe_down_t, R.drawable.ic_gt_down),
    LONG_SWIPE_RIGHT(2, Flag.COMBINED, R.string.gt_long_swipe_right, R.string.gt_long_swipe_right_t, R.drawable.ic_gt_right),
    // An upward swipe of half the distance, plain and held; it has no sideways form, so a turned
    // bar refuses it.
    HORIZONTAL_SLIDE(3, Flag.BOTTOM, R.string.gt_half_swipe_up, R.string.gt_half_swipe_up_t, R.drawable.ic_gt_up),
    HORIZONTAL_SLIDE_AND_HOLD(4, Flag.HOLD | Flag.BOTTOM, R.string.gt_half_swipe_up_hold, R.string.gt_half_swipe_up_hold_t, R.drawable.ic_gt_up),
    // Finger held still past the long-press timeout.
    TAP(5, Flag.CLICK, R.string.gt_hold, R.string.gt_hold_t, R.drawable.ic_gt_tap),
    // A lone tap, reported once no second tap followed.
    LONG_PRESS(6, Flag.CLICK, R.string.gt_tap, R.string.gt_tap_t, R.drawable.ic_gt_tap),
    DOUBLE_TAP_REPEAT(7, Flag.CLICK, R.string.gt_double_tap, R.string.gt_double_tap_t, R.drawable.ic_gt_tap),
    DOUBLE_TAP(7, Flag.CLICK | Flag.ADVANCED, R.string.gt_triple_tap, R.string.gt_triple_tap_t, R.drawable.ic_gt_tap),
    LONG_DOUBLE_TAP(7, Flag.CLICK | Flag.ADVANCED, R.string.gt_triple_tap_hold, R.string.gt_triple_tap_hold_t, R.drawable.ic_gt_tap),
    DOUBLE_TAP_SWIPE(7, Flag.COMBINED, R.string.gt_tap_hold, R.string.gt_tap_hold_t, R.drawable.ic_gt_tap),
    // Touches in the zone reach the app below.
    PASS_THROUGH(8, Flag.SPECIAL, R.string.gt_pass_through, R.string.gt_pass_through_t, R.drawable.ic_gt_tap);

    /** The gesture's stored key. */
    public final GestureKey key;
    /** Group id: the four directions of one kind of swipe, or the double-tap kinds, share one. */
    public final int group;
    /** Bits read with Bits.hasFlag: 8 always; 128 pro; the simple-mode bars and the categories. */
    public final int flags;
    /** summaryRes names the gesture; titleRes is that name with the action label as %s. */
    public final int summaryRes, titleRes, iconRes;

    GestureType(int group, int flags, int summaryRes, int titleRes, int iconRes) {
        this.key = new GestureKey(name());
        this.group = group;
        this.flags = Flag.LISTED | flags;
        this.summaryRes = summaryRes;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    /** The key of this gesture's action in the given zone. */
    public String keyFor(LabelPosition position) {
        return key.getKey().concat(position.keySuffix);
    }

    /** True when this gesture belongs to the group of the given one (SWIPE: every plain swipe). */
    public boolean isIn(GestureType group) {
        return this.group == group.group;
    }

    /** The gesture's name, followed by the zone's name when the bar has more than one zone. */
    public String getDescription(LabelPosition position, int zoneCount, Context context) {
        String name = context.getString(summaryRes);
        return position == null || zoneCount < 2 ? name : name.concat(position.labelShort(context, this, zoneCount));
    }

    public static final class GestureKey extends PrefKey.StringPrefKey {
        public GestureKey(String name) {
            super(name);
        }
    }

    // Flag bits; the masks that test them are in GesturePreferenceFragment and ActionPreference.
    private static final class Flag {
        static final int LISTED = 8, PRO = 128, RIGHT = 64, LEFT = 1024, BOTTOM = 524288, SIDES = LEFT | RIGHT,
                HOLD = 65536, CLICK = PRO | 8192, ADVANCED = 16777216, COMBINED = PRO | 1048576, SPECIAL = 16384;
    }
}
