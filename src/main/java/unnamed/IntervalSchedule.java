/*
 * Keeps an hourly schedule as one to five minute counts that must add up to 60, stored in a
 * preference string split on a decoded separator. readMinutes and joinMinutes both check the
 * numbers with isValidSchedule and fall back to one 60-minute slot. slotsForPrefs asks
 * LabelPosition for positions sized to the count that readMinutes returns.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class IntervalSchedule {

    public static AtomicInteger counter = new AtomicInteger(0);
    public static final String keyPrefix = StringDecoder.decode(-54516564385967L);

    /**
     * There is one array for each slot count from one to five, which matches the five-slot maximum
     * that isValidSchedule enforces.
     */
    public static final LabelPosition[] slotsOfOne   = new LabelPosition[] { LabelPosition.DEFAULT };
    public static final LabelPosition[] slotsOfTwo   = new LabelPosition[] { LabelPosition.FIRST, LabelPosition.THIRD };
    public static final LabelPosition[] slotsOfThree = new LabelPosition[] { LabelPosition.FIRST, LabelPosition.FIFTH, LabelPosition.THIRD };
    public static final LabelPosition[] slotsOfFour  = new LabelPosition[] { LabelPosition.FIRST, LabelPosition.SECOND, LabelPosition.FOURTH, LabelPosition.THIRD };
    public static final LabelPosition[] slotsOfFive  = new LabelPosition[] { LabelPosition.FIRST, LabelPosition.SECOND, LabelPosition.FIFTH, LabelPosition.FOURTH, LabelPosition.THIRD };

    public static LabelPosition[] slotsForPrefs(PrefsStore prefs) { return LabelPosition.slotsFor(readMinutes(prefs).length); }

    public static int[] readMinutes(PrefsStore prefs) {
        String[] slots;
        int[] minutes;

        String string = prefs.getString(CacheKeys.slotsKey, StringDecoder.decode(-54482204647599L));
        // An empty string, or one without the separator, yields {60}, even if it holds a single
        // number.
        if (string.isEmpty() || !string.contains(StringDecoder.decode(-54507974451375L))) return new int[] {60};
        slots = string.split(StringDecoder.decode(-54507974451375L));

        minutes = new int[slots.length];
        // Integer.parseInt is not guarded here, so a piece that is not a number throws
        // NumberFormatException out of this method.
        for (int i = 0; i < slots.length; i++) minutes[i] = Integer.parseInt(slots[i]);

        // Example: pieces 20 and 40 add up to 60 and come back as {20, 40}. Pieces 30 and 20 add
        // up to 50 and give {60}.
        return isValidSchedule(minutes) ? minutes : new int[] {60};
    }

    /**
     * Invalid input is replaced by {60} before joining. The result is the numbers with the
     * separator between them. Example: {20, 40} gives two numbers and one separator.
     */
    public static String joinMinutes(int... minutes) {
        String line;

        line = "";

        if (!isValidSchedule(minutes)) minutes = new int[] {60};

        for (int i = 0; i < minutes.length; i++) {
            line = line.concat(Integer.toString(minutes[i]));
            if (i != minutes.length - 1) line = line.concat(StringDecoder.decode(-54507974451375L));
        }
        return line;
    }

    // one to five non-negative slots that add up to a full hour
    public static boolean isValidSchedule(int... minutes) {
        boolean valid = false;
        if (minutes != null && minutes.length > 0 && minutes.length <= 5) {
            int total = 0;
            for (int minute : minutes) {
                if (minute < 0) return false;
                total += minute;
            }
            if (total == 60) valid = true;
        }
        return valid;
    }

}
