package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pridatia.navigation.gesture.control.ServiceHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** IntervalSchedule: a bar's zone sizes, parts of 60, stored as one joined string. */
@RunWith(RobolectricTestRunner.class)
public class IntervalScheduleTest {

    @After
    public void forgetStaticState() {
        ServiceHarness.reset();
    }

    private static PrefsStore store(String name) {
        return PrefsStore.getInstance(RuntimeEnvironment.getApplication(), name);
    }

    @Test
    public void joinedZonesReadBackWithTheirSlots() {
        PrefsStore prefs = store("bar_split");
        // a bar never split reads as one whole zone
        assertArrayEquals(new int[] {60}, IntervalSchedule.readMinutes(prefs));
        assertArrayEquals(new LabelPosition[] {LabelPosition.DEFAULT}, IntervalSchedule.slotsForPrefs(prefs));

        prefs.threadEditor().putString(CacheKeys.slotsKey, IntervalSchedule.joinMinutes(15, 30, 15)).commit();
        assertArrayEquals(new int[] {15, 30, 15}, IntervalSchedule.readMinutes(prefs));
        assertArrayEquals(IntervalSchedule.slotsOfThree, IntervalSchedule.slotsForPrefs(prefs));

        prefs.threadEditor().putString(CacheKeys.slotsKey, IntervalSchedule.joinMinutes(10, 20, 0, 20, 10)).commit();
        assertArrayEquals(new int[] {10, 20, 0, 20, 10}, IntervalSchedule.readMinutes(prefs));
        assertArrayEquals(IntervalSchedule.slotsOfFive, IntervalSchedule.slotsForPrefs(prefs));
    }

    @Test
    public void invalidZonesFallBackToOneWholeZone() {
        assertFalse(IntervalSchedule.isValidSchedule());
        assertFalse(IntervalSchedule.isValidSchedule((int[]) null));
        assertFalse(IntervalSchedule.isValidSchedule(20, 20));             // short of the hour
        assertFalse(IntervalSchedule.isValidSchedule(70, -10));            // a negative part
        assertFalse(IntervalSchedule.isValidSchedule(10, 10, 10, 10, 10, 10)); // six parts
        assertTrue(IntervalSchedule.isValidSchedule(60));

        PrefsStore prefs = store("bar_bad_split");
        // an invalid split is stored as the whole zone
        prefs.threadEditor().putString(CacheKeys.slotsKey, IntervalSchedule.joinMinutes(30, 40)).commit();
        assertArrayEquals(new int[] {60}, IntervalSchedule.readMinutes(prefs));
        // a stored value that parses but does not add up to 60 reads as the whole zone
        prefs.threadEditor().putString(CacheKeys.slotsKey, IntervalSchedule.joinMinutes(30, 30).replaceFirst("^30", "40")).commit();
        assertArrayEquals(new int[] {60}, IntervalSchedule.readMinutes(prefs));
    }
}
