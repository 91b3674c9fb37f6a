package com.pridatia.navigation.gesture.control;

import static com.pridatia.navigation.gesture.control.ServiceHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ActionCatalog;
import unnamed.ActionListFragment;
import unnamed.FlagHolder;
import unnamed.GesturePreferenceFragment;
import unnamed.GestureType;
import unnamed.LabelPosition;
import unnamed.LaunchAppItem;
import unnamed.PrefsStore;
import unnamed.StringDecoder;
import unnamed.SystemActions;

/** A gesture's action is picked on the bar's gestures page and stored in the bar's file. */
@RunWith(RobolectricTestRunner.class)
public class PickGestureActionTest {
    @Rule
    public final TestRule fresh = freshStart();
    private Settings settings;

    private static int position(ListAdapter adapter, Object item) {
        int position = -1;
        for (int i = 0; i < adapter.getCount(); i++) if (item.equals(adapter.getItem(i))) position = i;
        return position;
    }

    /** Clicks the preference, picks the items one list level after the other, returns the result. */
    private void pick(ActionPreference preference, Object... items) throws InterruptedException {
        preference.performClick();
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(ActionEditor.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(preference.getKey(), request.intent.getStringExtra(StringDecoder.decode(-48035458736303L)));
        ActionEditor editor = Robolectric.buildActivity(ActionEditor.class, request.intent).setup().get();
        ActionListFragment list = (ActionListFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(StringDecoder.decode(-26521967550639L));
        // the test holds the paid flag itself (the licence stand-in cleared it when Settings opened)
        FlagHolder.getDefault().removeFlags(32);
        for (Object item : items) {
            int[] position = {-1};
            // a group may load its items in the background
            waitFor(() -> (position[0] = position(list.listView.getAdapter(), item)) >= 0);
            if (position[0] < 0) fail("not listed: " + item);
            list.listView.performItemClick(null, position[0], position[0]);
        }
        shadowOf(settings).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
    }

    @Test
    public void pickedActionIsStoredUnderTheGestureKeyAndShown() throws Exception {
        String barId = freshBarId();
        // an installed app with an entry for the launcher query that LaunchAppItem makes
        install(app, "com.example.notes", "Notes", launcherFilter(StringDecoder.decode(-7967708831919L), StringDecoder.decode(-8083672948911L)));

        // the gestures page of the bar, opened as the bar's screen opens it
        settings = Ui.openSettings(barId, 1).get();
        GesturePreferenceFragment page = Ui.page(settings);
        String key = GestureType.SWIPE_UP.keyFor(LabelPosition.DEFAULT);
        ActionPreference swipeUp = page.findPreference(key);
        PrefsStore bar = PrefsStore.getInstance(app, barId);

        pick(swipeUp, SystemActions.apps, new LaunchAppItem("com.example.notes", "Notes"));
        assertEquals(new LaunchAppItem("com.example.notes", "Notes").serialize(), bar.getString(key, null));
        // reading it back checks this app's signing certificate, which a host build lacks: the
        // stored app is refused and the preference shows no action
        assertEquals(app.getString(GestureType.SWIPE_UP.titleRes, ActionCatalog.NONE.getLabel(app)), swipeUp.getSummary());

        pick(swipeUp, SystemActions.HOME);
        assertEquals(ActionCatalog.HOME.serialize(), bar.getString(key, null));
        assertEquals(app.getString(GestureType.SWIPE_UP.titleRes, ActionCatalog.HOME.getLabel(app)), swipeUp.getSummary());
    }
}
