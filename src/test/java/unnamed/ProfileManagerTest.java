/*
 * Exercises ProfileManager on real PrefsStore files under Robolectric: creating bars by type and
 * preset, cloning, removal with or without deleting files, switching a type-1 bar between bottom
 * and side, moving gesture mappings when zones split or merge, and cutting every bar down when pro
 * is lost. barIds reads back the registered ids after each step. Static state is reset before and
 * after each test, so stores and ids from one test never reach the next.
 */
package unnamed;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ProfileManager's rules for the stored bars (one PrefsStore file per bar, ids in PROFILE_SET). */
@RunWith(RobolectricTestRunner.class)
public class ProfileManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Running both before and after means a test starts clean even if an earlier class left static
     * stores behind.
     */
    @Before
    @After
    public void forgetStaticState() {
        reset();
    }

    /** Bar ids are the creation time in ms, so bars made back to back need a tick between them. */
    private String create(int barType, int preset, boolean active) throws InterruptedException {
        // A 2 ms sleep forces a later millisecond, so two creates in a row never get the same id.
        Thread.sleep(2);
        return ProfileManager.createProfile(context, barType, preset, active);
    }

    private PrefsStore bar(String id) {
        return PrefsStore.getInstance(context, id);
    }

    @Test
    public void createProfileRegistersKnownTypesAndPresets() throws Exception {
        // Type 1 with preset 11 stores side position 11, and the LEFT preset's zones land
        // crosswise: zoneOne in ZONE_B, zoneFour in ZONE_A.
        String left = create(1, 11, true);
        assertEquals(1, bar(left).getInt(CacheKeys.BAR_TYPE, -1));
        assertEquals(11, bar(left).getInt(CacheKeys.SIDE_POSITION, -1));
        assertEquals(LayoutPreset.LEFT.zoneOne, bar(left).getInt(CacheKeys.ZONE_B, -1));
        assertEquals(LayoutPreset.LEFT.zoneFour, bar(left).getInt(CacheKeys.ZONE_A, -1));
        assertTrue(bar(left).getBoolean(CacheKeys.ACTIVE, false));

        String right = create(2, 12, false);
        assertEquals(2, bar(right).getInt(CacheKeys.BAR_TYPE, -1));
        assertEquals(12, bar(right).getInt(CacheKeys.SIDE_POSITION, -1));
        assertFalse(bar(right).getBoolean(CacheKeys.ACTIVE, true));

        // an unknown preset: refused for type 2, a bare bar for type 1; an unknown type is refused
        assertNull(create(2, 13, false));
        String bare = create(1, 13, false);
        // The bare bar is registered but gets no BAR_TYPE, so the default -1 reads back.
        assertEquals(-1, bar(bare).getInt(CacheKeys.BAR_TYPE, -1));
        assertNull(create(3, 10, false));

        // Refused creations register nothing, so exactly the three made bars are listed.
        assertEquals(new HashSet<>(Arrays.asList(left, right, bare)), barIds());
    }

    @Test
    public void cloneIsAnInactiveCopyWithALongerName() throws Exception {
        String id = create(1, 10, true);
        String swipeUp = GestureType.SWIPE_UP.keyFor(LabelPosition.DEFAULT);
        bar(id).threadEditor().putString(swipeUp, ActionCatalog.SECONDARY.getId()).commit();

        // The clone also takes a timestamp id, so it needs its own tick.
        Thread.sleep(2);
        ProfileManager.cloneProfile(id, context);

        Set<String> ids = barIds();
        // remove returns true only if the original was listed, and the single id left is the
        // copy's.
        assertTrue(ids.remove(id));
        assertEquals(1, ids.size());
        PrefsStore copy = bar(ids.iterator().next());
        assertFalse(copy.getBoolean(CacheKeys.ACTIVE, true));
        assertTrue(bar(id).getBoolean(CacheKeys.ACTIVE, false));
        String name = bar(id).getString(CacheKeys.BAR_NAME, null);
        String copyName = copy.getString(CacheKeys.BAR_NAME, null);
        assertTrue(copyName.startsWith(name) && copyName.length() > name.length());
        assertEquals(ActionCatalog.SECONDARY.getId(), copy.getString(swipeUp, null));
        // Different defaults, -1 and -2, make a missing key on either side fail.
        assertEquals(bar(id).getInt(CacheKeys.ZONE_C, -1), copy.getInt(CacheKeys.ZONE_C, -2));
    }

    @Test
    public void removeDropsTheIdAndDeletesFilesOnlyWhenAsked() throws Exception {
        String kept = create(1, 10, true);
        String deleted = create(1, 11, true);

        ProfileManager.removeProfile(context, kept, false);
        ProfileManager.removeProfile(context, deleted, true);

        assertTrue(barIds().isEmpty());
        // With false the file stays: the bar is switched off, yet its side position 10 is still
        // there.
        assertFalse(bar(kept).getBoolean(CacheKeys.ACTIVE, true));
        assertEquals(10, bar(kept).getInt(CacheKeys.SIDE_POSITION, -1));
        // With true the bar's preferences file is left with no entries at all.
        assertTrue(context.getSharedPreferences(PrefsStore.prefsFileName(deleted, context), Context.MODE_PRIVATE)
                .getAll().isEmpty());
    }

    @Test
    public void switchBetweenBottomAndSideSwapsZonesAndTurnsGestures() throws Exception {
        String id = create(1, 10, true);
        PrefsStore bar = bar(id);
        String up = GestureType.SWIPE_UP.keyFor(LabelPosition.DEFAULT);
        String upFirst = GestureType.SWIPE_UP.keyFor(LabelPosition.FIRST);
        // SWIPE_ALT is set to 70 so the switch below can be seen to carry it into ZONE_ALT_Y.
        bar.threadEditor().putString(up, "moved_a").putString(upFirst, "moved_b")
                .putInt(CacheKeys.SWIPE_ALT, 70).commit();
        int a = bar.getInt(CacheKeys.ZONE_A, -1), b = bar.getInt(CacheKeys.ZONE_B, -1),
                c = bar.getInt(CacheKeys.ZONE_C, -1), d = bar.getInt(CacheKeys.ZONE_D, -1);

        // bottom -> right edge: zones swapped crosswise, the bar turns a quarter, so up becomes left
        assertTrue(ProfileManager.switchProfile(Side.NEXT, id, context, true));
        // Side.NEXT moves the bar to side position 12.
        assertEquals(12, bar.getInt(CacheKeys.SIDE_POSITION, -1));
        // Worked case: zones (a, b, c, d) read back reversed as (d, c, b, a).
        assertEquals(Arrays.asList(d, c, b, a), Arrays.asList(bar.getInt(CacheKeys.ZONE_A, -1),
                bar.getInt(CacheKeys.ZONE_B, -1), bar.getInt(CacheKeys.ZONE_C, -1), bar.getInt(CacheKeys.ZONE_D, -1)));
        assertEquals(70, bar.getInt(CacheKeys.ZONE_ALT_Y, -1));
        // The old key is removed, not just copied.
        assertFalse(bar.getPreferences().contains(CacheKeys.SWIPE_ALT.getKey()));
        assertEquals(Side.NEXT.label(context), bar.getString(CacheKeys.BAR_NAME, null));
        String left = GestureType.SWIPE_LEFT.keyFor(LabelPosition.DEFAULT);
        // With remapping on, swipe-up mappings move to swipe-left in both DEFAULT and FIRST, and
        // swipe up no longer holds the moved value.
        assertEquals("moved_a", bar.getString(left, null));
        assertEquals("moved_b", bar.getString(GestureType.SWIPE_LEFT.keyFor(LabelPosition.FIRST), null));
        assertNotEquals("moved_a", bar.getString(up, null));
        assertTrue(bar.getBoolean(CacheKeys.ACTIVE, false));
        assertEquals(Collections.singleton(id), barIds());

        // back to the bottom without changing mappings: zones swap back, actions stay where they are
        assertTrue(ProfileManager.switchProfile(Side.CENTER, id, context, false));
        // Switching back reverses the zones again and restores SWIPE_ALT to 70, but with false
        // passed swipe-left keeps "moved_a".
        assertEquals(Arrays.asList(a, b, c, d), Arrays.asList(bar.getInt(CacheKeys.ZONE_A, -1),
                bar.getInt(CacheKeys.ZONE_B, -1), bar.getInt(CacheKeys.ZONE_C, -1), bar.getInt(CacheKeys.ZONE_D, -1)));
        assertEquals(70, bar.getInt(CacheKeys.SWIPE_ALT, -1));
        assertEquals("moved_a", bar.getString(left, null));

        // only bars of type 1 move
        String typeTwo = create(2, 10, false);
        // A type-2 bar is rejected with IllegalArgumentException, not a false return.
        assertThrows(IllegalArgumentException.class, () -> ProfileManager.switchProfile(Side.NEXT, typeTwo, context, true));
    }

    @Test
    public void splitCopiesActionsToEveryZoneAndMergeKeepsOnlyAgreedOnes() throws Exception {
        PrefsStore bar = bar(create(1, 10, true));
        String home = ActionCatalog.SECONDARY.getId(), back = ActionCatalog.PRIMARY.getId();
        bar.threadEditor().putString(GestureType.SWIPE_UP.keyFor(LabelPosition.DEFAULT), home).commit();

        // Splitting 15/30/15 copies the one DEFAULT swipe-up action into each of the three slots.
        ProfileManager.migrateProfile(bar, 15, 30, 15);
        assertArrayEquals(new int[] {15, 30, 15}, IntervalSchedule.readMinutes(bar));
        for (LabelPosition zone : IntervalSchedule.slotsOfThree) {
            assertEquals(home, bar.getString(GestureType.SWIPE_UP.keyFor(zone), null));
            bar.threadEditor().putString(GestureType.SWIPE_LEFT.keyFor(zone), back).commit();
        }
        // FIFTH now disagrees with the other slots for swipe up, while swipe left agrees in all
        // three.
        bar.threadEditor().putString(GestureType.SWIPE_UP.keyFor(LabelPosition.FIFTH), back).commit();

        ProfileManager.migrateProfile(bar, 60);
        assertArrayEquals(new int[] {60}, IntervalSchedule.readMinutes(bar));
        assertEquals(back, bar.getString(GestureType.SWIPE_LEFT.keyFor(LabelPosition.DEFAULT), null));
        // After the merge the agreed swipe-left action stays, and the disputed swipe up falls back
        // to DEFAULT_PROFILE_ID.
        assertEquals(ProfileManager.DEFAULT_PROFILE_ID, bar.getString(GestureType.SWIPE_UP.keyFor(LabelPosition.DEFAULT), null));

        // a split that is not one hour changes nothing
        ProfileManager.migrateProfile(bar, 30, 20);
        // 30 + 20 is 50, not 60, so the single 60 zone stays.
        assertArrayEquals(new int[] {60}, IntervalSchedule.readMinutes(bar));

        // three parts to five: the outer actions spread inward, the centre keeps its own
        ProfileManager.migrateProfile(bar, 15, 30, 15);
        // FIFTH is set apart so the five-way split, 5 × 12 = 60, can be seen to keep it.
        bar.threadEditor().putString(GestureType.SWIPE_UP.keyFor(LabelPosition.FIFTH), home).commit();
        ProfileManager.migrateProfile(bar, 12, 12, 12, 12, 12);
        assertEquals(home, bar.getString(GestureType.SWIPE_UP.keyFor(LabelPosition.FIFTH), null));
        // SECOND, a new zone, takes the swipe-left action from the outer zone beside it.
        assertEquals(back, bar.getString(GestureType.SWIPE_LEFT.keyFor(LabelPosition.SECOND), null));
    }

    @Test
    public void losingProLeavesOneActiveFreeBarWithoutSplits() throws Exception {
        String first = create(1, 10, true);
        String second = create(1, 11, true);
        String typeTwo = create(2, 12, true);
        // 20 + 40 = 60, a valid split on the second bar.
        bar(second).threadEditor().putString(CacheKeys.MINUTE_SLOTS, IntervalSchedule.joinMinutes(20, 40)).commit();

        ProfileManager.migrateAllProfiles(context);

        // The type-2 bar's id is dropped and its file emptied, while both type-1 bars stay.
        assertEquals(new HashSet<>(Arrays.asList(first, second)), barIds());
        assertTrue(context.getSharedPreferences(PrefsStore.prefsFileName(typeTwo, context), Context.MODE_PRIVATE)
                .getAll().isEmpty());
        // Each active flag counts as 0 or 1, so a sum of 1 means exactly one bar stays on.
        assertEquals(1, (bar(first).getBoolean(CacheKeys.ACTIVE, false) ? 1 : 0)
                + (bar(second).getBoolean(CacheKeys.ACTIVE, false) ? 1 : 0));
        // The second bar's split falls back to one 60 zone.
        assertArrayEquals(new int[] {60}, IntervalSchedule.readMinutes(bar(second)));
    }
}
