package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pridatia.navigation.gesture.control.ServiceHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingsMigratorTest {

    @Before
    public void forgetStaticState() {
        ServiceHarness.reset();
    }

    @Test
    public void freshInstallStoresOneActiveBottomBar() {
        Context context = RuntimeEnvironment.getApplication();

        SettingsMigrator.migrateIfNeeded(context);
        SettingsMigrator.migrateIfNeeded(context);

        // addProfile writes the set through PreferenceManager; PrefsStore must read the same file
        Set<String> ids = ServiceHarness.barIds();
        assertEquals(1, ids.size());
        PrefsStore bar = PrefsStore.getInstance(context, ids.iterator().next());
        assertEquals(1, bar.getInt(CacheKeys.BAR_TYPE, -1));
        assertEquals(10, bar.getInt(CacheKeys.SIDE_POSITION, -1));
        assertTrue(bar.getBoolean(CacheKeys.ACTIVE, false));
        assertEquals(ActionCatalog.PRIMARY.getId(), bar.getString(CacheKeys.ACTION_LEFT, null));
    }
}
