package unnamed;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pridatia.navigation.gesture.control.R;
import com.pridatia.navigation.gesture.control.Settings;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bars tab lists, creates, changes and removes bars, and opens a bar's settings. */
@RunWith(RobolectricTestRunner.class)
public class BarOverviewFragmentTest {

    @Rule
    public final TestRule fresh = freshStart();

    private static String title(SensorBarFragment card) {
        return card.titleText.getText().toString();
    }

    @Test
    public void barsTabChangesBarsAndTheChangesShowAfterRecreation() throws Exception {
        BarsTab tab = new BarsTab().launch();
        assertEquals(1, tab.cards().size());
        String first = tab.cards().keySet().iterator().next();
        assertEquals(tab.bar(first).getString(CacheKeys.BAR_NAME, null), title(tab.card(first)));
        assertTrue(tab.card(first).enableSwitch.isChecked());

        // a second bar of each type: type 1 on the left edge, type 2 on the right edge
        String left = tab.newBar(0, 1);
        String right = tab.newBar(1, 2);
        assertEquals(Arrays.asList(1, 11), Arrays.asList(tab.bar(left).getInt(CacheKeys.BAR_TYPE, -1),
                tab.bar(left).getInt(CacheKeys.SIDE_POSITION, -1)));
        assertEquals(Arrays.asList(2, 12), Arrays.asList(tab.bar(right).getInt(CacheKeys.BAR_TYPE, -1),
                tab.bar(right).getInt(CacheKeys.SIDE_POSITION, -1)));
        assertEquals(new HashSet<>(Arrays.asList(first, left, right)), tab.cards().keySet());
        // each reload lays out only the new cards' containers
        assertEquals(3, ((ViewGroup) tab.overview().requireView().findViewById(R.id.fragmentLayout)).getChildCount());
        assertEquals(tab.bar(right).getString(CacheKeys.BAR_NAME, null), title(tab.card(right)));

        // rename the left bar
        tab.menu(tab.card(left), R.id.rename);
        BarsTab.find(BarsTab.dialog().getWindow().getDecorView(), EditText.class).setText("Work");
        BarsTab.pressPositive();
        assertEquals("Work", title(tab.card(left)));

        // switch the first bar off
        tab.card(first).enableSwitch.performClick();
        assertFalse(tab.bar(first).getBoolean(CacheKeys.ACTIVE, true));

        // clone the left bar (the copy is made on a worker thread)
        Thread.sleep(2);
        tab.menu(tab.card(left), R.id.clone);
        BarsTab.pressPositive();
        assertTrue(waitFor(() -> tab.cards().size() == 4));
        Set<String> ids = new HashSet<>(tab.cards().keySet());
        ids.removeAll(Arrays.asList(first, left, right));
        String copy = ids.iterator().next();
        assertTrue(title(tab.card(copy)).startsWith("Work") && !title(tab.card(copy)).equals("Work"));

        // delete the type 2 bar
        tab.menu(tab.card(right), R.id.delete);
        BarsTab.pressPositive();
        assertFalse(barIds().contains(right));
        assertFalse(tab.cards().containsKey(right));

        // move the first bar from the bottom to the right edge: the list offers left and right
        tab.menu(tab.card(first), R.id.changeBarPosition);
        BarsTab.chooseItem(1);
        assertEquals(12, tab.bar(first).getInt(CacheKeys.SIDE_POSITION, -1));
        String rightName = tab.context.getString(R.string.side_bar_right);
        assertEquals(rightName, title(tab.card(first)));

        // a category button opens Settings for that bar and category (the extras Settings reads)
        tab.card(first).tabAppearance.performClick();
        Intent settings = shadowOf(tab.controller.get()).getNextStartedActivity();
        assertEquals(Settings.class.getName(), settings.getComponent().getClassName());
        assertEquals(3, settings.getIntExtra(StringDecoder.decode(-77524704190639L), -1));
        assertEquals(first, settings.getStringExtra(StringDecoder.decode(-77511819288751L)));

        tab.controller.recreate();
        idle();
        Map<String, SensorBarFragment> cards = tab.cards();
        assertEquals(new HashSet<>(Arrays.asList(first, left, copy)), cards.keySet());
        assertEquals(rightName, title(cards.get(first)));
        assertFalse(cards.get(first).enableSwitch.isChecked());
        assertEquals("Work", title(cards.get(left)));
        assertTrue(title(cards.get(copy)).startsWith("Work"));
        assertFalse(cards.get(copy).enableSwitch.isChecked());
    }

    @Test
    public void aSecondActiveBarNeedsThePaidBit() throws Exception {
        BarsTab tab = new BarsTab().launch();
        String second = tab.newBar(0, 1);
        tab.card(second).enableSwitch.performClick();
        assertEquals(tab.context.getString(R.string.max_bars_active_desc), BarsTab.message());
        assertFalse(tab.card(second).enableSwitch.isChecked());
        assertFalse(tab.bar(second).getBoolean(CacheKeys.ACTIVE, true));
        BarsTab.pressPositive();

        FlagHolder.getDefault().flags |= 32;  // the paid bit, set by this test's own call
        tab.card(second).enableSwitch.performClick();
        assertTrue(tab.bar(second).getBoolean(CacheKeys.ACTIVE, false));
    }
}
