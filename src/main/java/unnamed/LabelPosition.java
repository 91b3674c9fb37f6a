package unnamed;

import android.content.Context;

import com.pridatia.navigation.gesture.control.R;

/**
 * The zones a bar is split into, in screen order FIRST (left), SECOND (centre left), FIFTH
 * (centre), FOURTH (centre right), THIRD (right), and DEFAULT for a bar that is not split. The
 * zones in use for n parts are FIRST, THIRD (2); FIRST, FIFTH, THIRD (3); FIRST, SECOND, FOURTH,
 * THIRD (4); all five (5). Each zone's actions are stored under the gesture key followed by keySuffix.
 */
public enum LabelPosition {
    DEFAULT(0, R.string.zone_whole, ""),
    FIRST(Flag.SPLIT, R.string.zone_left, "_FIRST"),
    SECOND(Flag.SPLIT, R.string.zone_center_left, "_SECOND"),
    FIFTH(Flag.SPLIT, R.string.zone_center, "_FIFTH"),
    FOURTH(Flag.SPLIT, R.string.zone_center_right, "_FOURTH"),
    THIRD(Flag.SPLIT, R.string.zone_right, "_THIRD");

    /** Read with Bits.hasFlag: a zone of a split bar carries the pro bits. */
    public final int flags;
    public final int labelRes;
    public final String keySuffix;

    LabelPosition(int flags, int labelRes, String keySuffix) {
        this.flags = flags;
        this.labelRes = labelRes;
        this.keySuffix = keySuffix;
    }

    /** The zones of a bar in n parts, in screen order; empty outside 1 to 5. */
    public static LabelPosition[] slotsFor(int count) {
        switch (count) {
            case 1: return new LabelPosition[] { DEFAULT };
            case 2: return new LabelPosition[] { FIRST, THIRD };
            case 3: return new LabelPosition[] { FIRST, FIFTH, THIRD };
            case 4: return new LabelPosition[] { FIRST, SECOND, FOURTH, THIRD };
            case 5: return new LabelPosition[] { FIRST, SECOND, FIFTH, FOURTH, THIRD };
            default: return new LabelPosition[0];
        }
    }

    /** The zone at index (from the left) of a bar in count parts. */
    public static LabelPosition forIndex(int index, int count) {
        return slotsFor(count)[index];
    }

    /** True when the zone is one of a bar in count parts. */
    public static boolean isShown(LabelPosition position, int count) {
        for (LabelPosition p : slotsFor(count)) {
            if (p == position) return true;
        }
        return false;
    }

    public String getLabel(Context context, int count) {
        return context.getString(labelRes);
    }

    /** The zone's name as it follows a gesture name; empty for the whole bar. */
    public String labelShort(Context context, GestureType gesture, int index) {
        return this == DEFAULT ? "" : " (" + context.getString(labelRes) + ")";
    }

    /** The gesture's name with the zone's name after it. */
    public String labelFor(Context context, GestureType gesture, int index) {
        return context.getString(gesture.summaryRes).concat(labelShort(context, gesture, index));
    }

    private static final class Flag {
        static final int SPLIT = 0x80000080;
    }
}
