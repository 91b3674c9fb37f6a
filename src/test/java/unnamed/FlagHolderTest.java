/*
 * Checks FlagHolder's inverted bits against a pro-only seek-bar preference: removing bits 32 and 8
 * opens the preference, and adding 32 back closes it again while 8 stays set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pridatia.navigation.gesture.control.R;
import com.pridatia.navigation.gesture.control.SeekBarPreference;
import com.pridatia.navigation.gesture.control.ServiceHarness;

import androidx.preference.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * FlagHolder's bits as its users read them: addFlags clears bits, removeFlags sets them, and a
 * pro-only preference opens only while the pro bits are set.
 */
@RunWith(RobolectricTestRunner.class)
public class FlagHolderTest {
    @Rule
    public final TestRule fresh = ServiceHarness.freshStart();

    /**
     * Builds a new SeekBarPreference keyed "pro_value" with proOnly set on each call, attaches it
     * to a fresh preference screen so onAttached can run, and reports whether it ended up enabled
     * under the current flags.
     */
    private boolean proOnlyPreferenceEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        SeekBarPreference pref = new SeekBarPreference(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.key, "pro_value")
                .addAttribute(R.attr.proOnly, "true")
                .build());
        new PreferenceManager(context).createPreferenceScreen(context).addPreference(pref);
        pref.onAttached();
        return pref.isEnabled();
    }

    @Test
    public void addClearsAndRemoveSetsTheProBits() {
        FlagHolder holder = FlagHolder.getDefault();
        int start = holder.getFlags();
        // a fresh start is behind the pro check
        assertFalse(proOnlyPreferenceEnabled());

        // Worked case with start 0: removeFlags(32 | 8) leaves 40, so here removing bits sets
        // them.
        holder.removeFlags(32 | 8);
        assertEquals(start | 32 | 8, holder.getFlags());
        assertTrue(proOnlyPreferenceEnabled());

        holder.addFlags(32 | 4096);
        // From 40, adding 32 and 4096 clears both and leaves 8; with 32 clear the preference
        // closes.
        assertEquals((start | 8) & ~(32 | 4096), holder.getFlags());
        assertFalse(proOnlyPreferenceEnabled());
    }
}
