package com.pridatia.navigation.gesture.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ActionCatalog;
import unnamed.ActionListFragment;
import unnamed.CacheKeys;
import unnamed.FlagHolder;
import unnamed.GesturePreferenceFragment;
import unnamed.GestureType;
import unnamed.LabelPosition;
import unnamed.LaunchAppItem;
import unnamed.PrefsStore;
import unnamed.SettingsMigrator;
import unnamed.StringDecoder;
import unnamed.SystemActions;

/** Issue 6: a gesture's action is picked on the bar's gestures page and stored in the bar's file. */
@RunWith(RobolectricTestRunner.class)
public class PickGestureActionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final int flags = FlagHolder.getDefault().flags;
    private Settings settings;

    @Before
    public void forgetCachedStores() {
        PrefsStore.instances.clear();
    }

    @After
    public void restoreFlags() {
        FlagHolder.getDefault().flags = flags;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
            int position = -1;
            // a group may load its items in the background
            for (int wait = 0; wait < 500 && position < 0; wait++, Thread.sleep(10), idle()) {
                ListAdapter adapter = list.listView.getAdapter();
                for (int i = 0; i < adapter.getCount(); i++) if (item.equals(adapter.getItem(i))) position = i;
            }
            if (position < 0) fail("not listed: " + item);
            list.listView.performItemClick(null, position, position);
        }
        shadowOf(settings).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
    }

    @Test
    public void pickedActionIsStoredUnderTheGestureKeyAndShown() throws Exception {
        SettingsMigrator.migrateIfNeeded(app);
        String barId = PrefsStore.getDefaultInstance(app).getStringSetOrEmpty(CacheKeys.PROFILE_SET).iterator().next();
        // an installed app with an entry for the launcher query that LaunchAppItem makes
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
        PackageInfo info = new PackageInfo();
        info.packageName = notes.getPackageName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = notes.getPackageName();
        info.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(notes).nonLocalizedLabel = "Notes";
        IntentFilter launcher = new IntentFilter(StringDecoder.decode(-7967708831919L));
        launcher.addCategory(StringDecoder.decode(-8083672948911L));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(notes, launcher);

        // the gestures page of the bar, opened as the bar's screen opens it
        settings = Robolectric.buildActivity(Settings.class, new Intent(app, Settings.class)
                .putExtra(StringDecoder.decode(-77524704190639L), 1)
                .putExtra(StringDecoder.decode(-77511819288751L), barId)).setup().get();
        GesturePreferenceFragment page = (GesturePreferenceFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(StringDecoder.decode(-77546179027119L));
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
