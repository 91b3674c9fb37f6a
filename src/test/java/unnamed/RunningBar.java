package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pridatia.navigation.gesture.control.AccService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test setup: a fresh install's bar, with the accessibility service started as Android enables it
 * (setting, bind, onServiceConnected).
 */
class RunningBar {
    final Application app = RuntimeEnvironment.getApplication();
    final AccService service;
    final EdgeOverlayController bar;

    RunningBar() throws Exception {
        PrefsStore.instances.clear();
        SettingsMigrator.migrateIfNeeded(app);
        String barId = PrefsStore.getDefaultInstance(app).getStringSetOrEmpty(CacheKeys.PROFILE_SET).iterator().next();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, AccService.class).flattenToString());
        service = Robolectric.buildService(AccService.class, new Intent(AccessibilityService.SERVICE_INTERFACE)).create().bind().get();
        Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(service);
        idle();
        bar = service.getController().navigationManager.controllers.get(barId);
    }

    void stop() {
        service.onDestroy();
        AppContext.instance = null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores the action for the bar's swipe up, as the picker does, and swipes up. */
    boolean swipe(NavAction action) {
        bar.getPreferences().edit().putString(GestureType.SWIPE_UP.keyFor(LabelPosition.DEFAULT), action.serialize()).commit();
        boolean handled = bar.commitState(GestureType.SWIPE_UP, LabelPosition.DEFAULT, null);
        idle();
        return handled;
    }

    /** Runs the action as the service does for this bar, past the swipe's licence check. */
    boolean run(NavAction action) {
        boolean done = action.perform(service, bar);
        idle();
        return done;
    }

    /** A system setting under the name the action writes. */
    int systemSetting(long nameId) {
        return Settings.System.getInt(app.getContentResolver(), StringDecoder.decode(nameId), -1);
    }

    /** Installs an app with a launcher activity. */
    void installLaunchableApp(String pkg) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** The actions of the local broadcasts with these ids that arrive from now on. */
    List<String> hear(long... actionIds) {
        List<String> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (long id : actionIds) filter.addAction(StringDecoder.decode(id));
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, filter);
        return heard;
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
