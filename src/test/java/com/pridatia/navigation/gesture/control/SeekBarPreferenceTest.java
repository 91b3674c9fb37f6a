/*
 * Checks how SeekBarPreference maps a stored value in [min, max] to a seek bar counted in steps.
 * Each preference is built from attributes as a layout would build it, then attached to a screen
 * with its own shared preferences and bound to an inflated row. The tests press its buttons or end
 * a drag, then read the stored int. Examples: range 10..200 with step 5 gives (200-10)/5 = 38
 * steps. Inverted bars count steps down from max.
 */
package com.pridatia.navigation.gesture.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SeekBarPreference: a value in [min, max] kept in steps, shown on a seek bar counted in steps. */
@RunWith(RobolectricTestRunner.class)
public class SeekBarPreferenceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The constructor checks the step, so a bad step throws from this call, which is what
     * stepMustDivideTheRange relies on.
     */
    private SeekBarPreference build(String key, int min, int max, int step, int defaultValue, boolean inverted) {
        return new SeekBarPreference(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.key, key)
                .addAttribute(android.R.attr.defaultValue, Integer.toString(defaultValue))
                .addAttribute(R.attr.minValue, Integer.toString(min))
                .addAttribute(R.attr.maxValue, Integer.toString(max))
                .addAttribute(R.attr.step, Integer.toString(step))
                .addAttribute(R.attr.inverted, Boolean.toString(inverted))
                .build());
    }

    /** Attaches the preference to a screen (stored values, initial value) and binds its row. */
    private SeekBarPreference attachAndBind(SeekBarPreference pref) {
        PreferenceManager manager = new PreferenceManager(context);
        manager.setSharedPreferencesName("seekbar_test");
        PreferenceScreen screen = manager.createPreferenceScreen(context);
        // Adding the preference to the screen gives it the stored value or its default. Binding
        // then attaches the row, and the tests use seekBar and the buttons only after this.
        screen.addPreference(pref);
        View row = LayoutInflater.from(context).inflate(pref.getLayoutResource(), null);
        pref.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row));
        return pref;
    }

    private static int stored(SeekBarPreference pref) {
        // -1 means nothing is stored, since every range in these tests starts at 0 or above.
        return pref.getSharedPreferences().getInt(pref.getKey(), -1);
    }

    @Test
    public void stepMustDivideTheRange() {
        // 100 / 30 leaves a remainder of 10; a step of 0 is refused as well.
        assertThrows(IllegalArgumentException.class, () -> build("a", 0, 100, 30, 0, false));
        assertThrows(IllegalArgumentException.class, () -> build("b", 0, 100, 0, 0, false));
    }

    @Test
    public void buttonsAndDragMoveInStepsWithinTheRange() {
        SeekBarPreference pref = attachAndBind(build("sensitivity", 10, 200, 5, 40, false));
        assertEquals(38, pref.seekBar.getMax());
        // The default 40 sits (40-10)/5 = 6 steps above min.
        assertEquals(6, pref.seekBar.getProgress());

        pref.onClick(pref.increaseButton);
        assertEquals(45, stored(pref));
        assertEquals(7, pref.seekBar.getProgress());

        // 198+5 = 203 passes max and is stored as 200; 12-5 = 7 falls below min and is stored as
        // 10.
        pref.setClampedValue(198);
        pref.onClick(pref.increaseButton);
        assertEquals(200, stored(pref));
        pref.setClampedValue(12);
        pref.onClick(pref.decreaseButton);
        assertEquals(10, stored(pref));

        // The center button stores (10+200)/2 = 105; reset goes back to the default, 40.
        pref.onClick(pref.centerButton);
        assertEquals(105, stored(pref));
        pref.onClick(pref.resetButton);
        assertEquals(40, stored(pref));

        pref.seekBar.setProgress(2);
        // The value is stored when the stop-tracking callback fires: 10 + 2×5 = 20.
        shadowOf(pref.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(pref.seekBar);
        assertEquals(20, stored(pref));

        // a range off the step's multiples: a drag counts its steps from min
        SeekBarPreference offset = attachAndBind(build("offset", 3, 23, 10, 3, false));
        offset.seekBar.setProgress(1);
        shadowOf(offset.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(offset.seekBar);
        // 3 + 1×10 = 13.
        assertEquals(13, stored(offset));
    }

    @Test
    public void invertedCountsStepsFromTheTop() {
        SeekBarPreference pref = attachAndBind(build("opacity", 0, 100, 10, 30, true));
        // The default 30 is (100-30)/10 = 7 steps below max.
        assertEquals(7, pref.seekBar.getProgress());

        // On an inverted bar, decrease raises the stored value one step (30 → 40) while the
        // progress drops to 6.
        pref.onClick(pref.decreaseButton);
        assertEquals(40, stored(pref));
        assertEquals(6, pref.seekBar.getProgress());
        pref.onClick(pref.increaseButton);
        assertEquals(30, stored(pref));

        pref.seekBar.setProgress(2);
        shadowOf(pref.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(pref.seekBar);
        // 100 - 2×10 = 80.
        assertEquals(80, stored(pref));

        // a range off the step's multiples: a drag counts its steps from max
        SeekBarPreference offset = attachAndBind(build("offsetInverted", 3, 23, 10, 23, true));
        offset.seekBar.setProgress(2);
        shadowOf(offset.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(offset.seekBar);
        // 23 - 2×10 = 3.
        assertEquals(3, stored(offset));
    }
}
