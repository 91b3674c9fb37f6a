package unnamed;

/**
 * Reads a bar's split layout: the zone sizes (IntervalSchedule.readMinutes, parts of 60) and the
 * zones (LabelPosition) they give.
 */
public class GestureConfig {

    public static int[] getZoneSizes(PrefsStore prefs) {
        return IntervalSchedule.readMinutes(prefs);
    }

    public static LabelPosition[] loadAssignments(PrefsStore prefs) {
        return IntervalSchedule.slotsForPrefs(prefs);
    }
}
