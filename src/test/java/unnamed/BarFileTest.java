/*
 * Checks two file rules. BarProcessor.prepare puts a header and the chosen categories into a
 * BarData, and FileStore writes and reads it sealed with BarsTab.key(). BarProcessor.process then
 * copies only the categories that are both asked for and held in the file. Reading a sealed object
 * of another class gives null. The export name comes from the bar's name, and a file already under
 * that name is replaced.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pridatia.navigation.gesture.control.ServiceHarness;
import com.pridatia.navigation.gesture.control.ei.base.BarData;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The export file's rules: what BarData carries through a file, and the file's name. */
@RunWith(RobolectricTestRunner.class)
public class BarFileTest {

    static final String UP = GestureType.SWIPE_UP.keyFor(LabelPosition.DEFAULT);
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * ServiceHarness.reset runs both before and after each test, so no test starts from, or leaves
     * behind, what that reset clears.
     */
    @Before
    @After
    public void forgetStaticState() {
        ServiceHarness.reset();
    }

    @Test
    public void barDataKeepsTheChosenCategoriesAndProcessWritesTheAskedOnes() throws Exception {
        PrefsStore from = PrefsStore.getInstance(context, ProfileManager.createProfile(context, 1, 11, true));
        // The asserts need two distinct stores. The 2 ms pause separates the two createProfile
        // calls.
        Thread.sleep(2);
        PrefsStore to = PrefsStore.getInstance(context, ProfileManager.createProfile(context, 1, 11, false));
        Set<String> excluded = new HashSet<>(Arrays.asList("com.example.one", "com.example.two"));
        // The target's current value is inverted, so a copy shows as a change.
        boolean ignoreTaps = !to.getBoolean(CacheKeys.filterEnabledKey, false);
        from.threadEditor().putString(UP, ActionCatalog.TERTIARY_X.getId()).putInt(CacheKeys.SWIPE_SPEED, 9)
                .putStringSet(PrefKeys.DISABLED_APPS, excluded).putBoolean(CacheKeys.filterEnabledKey, ignoreTaps)
                .putInt(CacheKeys.BASE_Y, 77).commit();

        File file = new File(context.getCacheDir(), "bar");
        // The three header slots come from the createProfile arguments: version, type 1 and
        // position 11. The categories held are 1, 3 and 6.
        assertTrue(FileStore.writeObjectToFile(BarProcessor.prepare(from, new int[] {1, 3, 6}), file, BarsTab.key()));
        BarData data = (BarData) FileStore.readObjectFromFile(file, BarsTab.key());
        assertEquals(Arrays.asList(BarProcessor.VERSION, 1, 11), Arrays.asList(data.get(0), data.get(1), data.get(2)));
        assertEquals(new HashSet<>(Arrays.asList(1, 3, 6)), new HashSet<>(Arrays.asList(data.getEntryCodes())));

        // only the asked categories that the file holds are written: 2 is not in it, 3 is not asked
        BarProcessor.process(to, data, context, true, new int[] {1, 2, 6});
        // These three values arrive, so categories 1 and 6 were written. The last two asserts show
        // that SWIPE_SPEED and BASE_Y were not.
        assertEquals(ActionCatalog.TERTIARY_X.getId(), to.getString(UP, null));
        assertEquals(excluded, to.getStringSetOrEmpty(PrefKeys.DISABLED_APPS));
        assertEquals(ignoreTaps, to.getBoolean(CacheKeys.filterEnabledKey, !ignoreTaps));
        assertNotEquals(9, to.getInt(CacheKeys.SWIPE_SPEED, -1));
        assertNotEquals(77, to.getInt(CacheKeys.BASE_Y, -1));
    }

    @Test
    public void aSealedFileOfAnotherClassReadsAsNothing() {
        File file = new File(context.getCacheDir(), "list");
        assertTrue(FileStore.writeObjectToFile(new ArrayList<>(Arrays.asList(1, 2)), file, BarsTab.key()));
        // The list is written with the same key, yet reading it back gives null because it is not
        // a BarData.
        assertNull(FileStore.readObjectFromFile(file, BarsTab.key()));
    }

    @Test
    public void exportNamesTheFileAfterTheBarAndReplacesAFileOfThatName() throws Exception {
        PrefsStore bar = PrefsStore.getInstance(context, ProfileManager.createProfile(context, 1, 10, true));
        File first = FileStore.nextAvailableFile(bar);
        assertEquals(FileStore.getAppDataDir(), first.getParentFile());
        assertTrue(first.getName().startsWith(bar.getString(CacheKeys.BAR_NAME, null)));
        // Creating the folder and writing one byte makes the name taken before the second call.
        first.getParentFile().mkdirs();
        Files.write(first.toPath(), new byte[] {1});

        // the hidden name pattern has no place for the number, so each try gives the same name and
        // the code ends at its fallback: that name, the old file deleted
        assertEquals(first, FileStore.nextAvailableFile(bar));
        assertFalse(first.exists());
    }
}
