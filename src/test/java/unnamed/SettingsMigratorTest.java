/*
 * Robolectric tests of SettingsMigrator. One test checks that migrating a fresh install, even
 * twice, leaves a single active bottom bar with set values. The other writes version 16 settings
 * and checks two things after the upgrade: the permanent indicator-hide preference ends up the
 * opposite of the stored persistent flag, and temporary app-switch visibility stays on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pridatia.navigation.gesture.control.R;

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
        // Clears what ServiceHarness keeps in static fields, so state one test leaves there cannot
        // reach the next test's checks.
        ServiceHarness.reset();
    }

    @Test
    public void freshInstallStoresOneActiveBottomBar() {
        Context context = RuntimeEnvironment.getApplication();

        SettingsMigrator.migrateIfNeeded(context);
        // The second call must change nothing: if it added another bar, the size check below would
        // see 2.
        SettingsMigrator.migrateIfNeeded(context);

        // addProfile writes the set through PreferenceManager; PrefsStore must read the same file
        Set<String> ids = ServiceHarness.barIds();
        assertEquals(1, ids.size());
        PrefsStore bar = PrefsStore.getInstance(context, ids.iterator().next());
        // The defaults (-1, false, null) are not the expected values, so a missing key fails the
        // check instead of passing by chance.
        assertEquals(1, bar.getInt(CacheKeys.BAR_TYPE, -1));
        assertEquals(10, bar.getInt(CacheKeys.SIDE_POSITION, -1));
        assertTrue(bar.getBoolean(CacheKeys.ACTIVE, false));
        assertEquals(ActionCatalog.PRIMARY.getId(), bar.getString(CacheKeys.ACTION_LEFT, null));
    }

    @Test
    public void upgradeFromBelow17HidesOnlyAnIndicatorThatWasNotPersistent() {
        Context context = RuntimeEnvironment.getApplication();
        String hide = context.getString(R.string.pref_indicator_hide_permanently_key);

        SharedPreferences prefs = upgradeFrom16WithTempAppSwitch(context, true);
        // The default is true here, so only a stored false passes: an indicator that was
        // persistent stays unhidden.
        assertFalse(prefs.getBoolean(hide, true));

        // This writes to the same default preferences file as prefs, now with the flag false; the
        // migration must then store true under the hide key.
        upgradeFrom16WithTempAppSwitch(context, false);
        assertTrue(prefs.getBoolean(hide, false));
        assertTrue(prefs.getBoolean(CacheKeys.keyTempAppSwitch.getKey(), false));
    }

    /** Stores version 16 settings with temporary app-switch visibility on and upgrades them. */
    private static SharedPreferences upgradeFrom16WithTempAppSwitch(Context context, boolean persistent) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean(StringDecoder.decode(-92436830642351L), persistent)
                .putBoolean(CacheKeys.keyTempAppSwitch.getKey(), true)
                .putString(context.getString(R.string.pref_gesture_sensitivity_key), "125").commit();
        // the numbers that later steps read from the bottom bar that the version 25 step stores
        PrefsStore.getInstance(context, StringDecoder.decode(-92591449465007L)).threadEditor()
                .putString(CacheKeys.keyLegacyDistance, "10").putString(CacheKeys.keyPercentString, "0")
                .putString(context.getString(R.string.pref_min_hold_time_key), "300").commit();
        SettingsMigrator.migrateFromVersion(16, context);
        return prefs;
    }
}
