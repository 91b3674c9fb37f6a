/*
 * Checks the round trip between NavAction objects and the string a bar stores for a gesture. Every
 * catalog type plus one settings shortcut, task, intent, plugin and app-launch item must serialize
 * to a value that fromKey reads back as an equal object of the same class and title, and no two
 * values may collide. The second test feeds malformed or unknown values and expects fromKey to
 * throw ActionNotFoundException while ActionCatalog.fromId falls back to NONE.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The value a bar stores for a gesture reads back into the same action. */
@RunWith(RobolectricTestRunner.class)
public class NavActionStoredValueTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a stored value by hand from a real type id, SEPARATOR and any argument, so the test
     * can reach values that serialize never writes.
     */
    private static String value(NavAction type, String argument) {
        return type.getTypeId() + NavAction.SEPARATOR + argument;
    }

    @Test
    public void everyActionTypeReadsBackFromItsStoredValue() throws Exception {
        List<NavAction> actions = new ArrayList<>(Arrays.asList(ActionCatalog.VALUES));
        actions.add(ExtraActions.pluginAction);
        actions.addAll(Arrays.asList(VolumeAction.ALL_ACTIONS));
        actions.addAll(Arrays.asList(RotationSetting.ALL));
        actions.addAll(Arrays.asList(SystemAction.VALUES));
        actions.addAll(Arrays.asList(TriggerType.VALUES));
        actions.addAll(Arrays.asList(GestureNavOption.VALUES));
        actions.add(new LaunchSettingsShortcut("WifiSettings", "Wi-Fi"));
        actions.add(new TaskerLaunchItem("Night mode", null));
        // The intent carries a query and an explicit class name, so both must survive the round
        // trip.
        actions.add(new IntentItem("Example", new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/a?b=c"))
                .setClassName("com.example.browser", "com.example.browser.Main")));
        Bundle extras = new Bundle();
        // A newline inside an extra and inside the title checks that the stored value keeps line
        // breaks intact.
        extras.putString("text", "two\nlines");
        extras.putInt("count", 3);
        actions.add(PluginParams.create("com.example.plugin", "Plugin: two\nlines", extras, context));
        // an app that is not installed has no signature to check, and its package for a label
        actions.add(new LaunchAppItem("com.example.gone", "com.example.gone"));

        HashSet<String> values = new HashSet<>();
        for (NavAction action : actions) {
            String value = action.serialize();
            NavAction back = NavAction.fromKey(value, context);
            // Each assert uses the stored value as its message, so a failure names the value that
            // broke.
            assertEquals(value, action, back);
            assertEquals(value, action.getClass(), back.getClass());
            assertEquals(value, action.getTitle(context), back.getTitle(context));
            values.add(value);
        }
        // no two actions share a stored value
        assertEquals(actions.size(), values.size());
    }

    @Test
    public void valuesThatNameNoActionReadAsNoAction() {
        // Besides null and the empty string, most entries join a real type id with an argument it
        // rejects, such as "99" or "x" after the auto-rotate type.
        String[] unknown = {null, "", "unknown", "unknown" + NavAction.SEPARATOR + "1",
                value(RotationSetting.AUTO_ROT_ON, "99"), value(RotationSetting.AUTO_ROT_ON, "x"),
                value(TriggerType.INVISIBLE_TIME_1S, "5"), value(VolumeAction.MODE_SILENT, "nope"),
                value(GestureNavOption.DISABLE, "4"), value(SystemAction.POWER_OFF, "0"),
                value(new LaunchSettingsShortcut("a", null), "no label"),
                value(PluginParams.create("p", "", new Bundle(), context), "com.example.plugin")};
        for (String value : unknown) {
            assertThrows(String.valueOf(value), ActionNotFoundException.class, () -> NavAction.fromKey(value, context));
            // assertSame requires the NONE instance itself, not just an equal object.
            assertSame(String.valueOf(value), ActionCatalog.NONE, ActionCatalog.fromId(value, context));
        }
    }
}
