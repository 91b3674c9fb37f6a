package com.pridatia.navigation.gesture.control;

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
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.AppContext;
import unnamed.CacheKeys;
import unnamed.EdgeOverlayController;
import unnamed.FlagHolder;
import unnamed.GestureType;
import unnamed.LabelPosition;
import unnamed.NavAction;
import unnamed.NavigationService;
import unnamed.PrefsStore;
import unnamed.SettingsMigrator;
import unnamed.StringDecoder;

/**
 * Test support: a fresh start for the statics that outlive a test (reset; a rule that also keeps
 * FlagHolder's flags; a rule for AsyncTasks), the start page of a later launch, a fresh install's
 * bar, the accessibility service started as Android starts it, touches and actions on a bar, the
 * main looper and worker threads, installed apps, local broadcasts. Call reset() first (or use
 * freshStart()): it takes this test's application.
 */
public final class ServiceHarness {
    public static Application app;
    /** The service startService started, and the fresh bar startFreshBar runs on it. */
    public static AppContext service;
    public static EdgeOverlayController bar;
    private static ServiceController<? extends AppContext> started;
    private static long downTime;

    private ServiceHarness() {
    }

    /** Static state that outlives a test in this JVM; each test has its own application. */
    public static void reset() {
        app = RuntimeEnvironment.getApplication();
        service = null;
        bar = null;
        started = null;
        PrefsStore.instances.clear();
        AppContext.instance = null;
        NavigationService.enabled = false;  // else a service left running by an earlier test keeps the new one from starting
        try {
            Field bus = LocalBroadcastManager.class.getDeclaredField("mInstance");  // holds an earlier test's receivers
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A fresh start: reset() before and after the test, and FlagHolder's default given its flags
     * back after it (a test sets pro bits only by its own call).
     */
    public static TestRule freshStart() {
        return new ExternalResource() {
            private int flags;

            @Override
            protected void before() {
                reset();
                flags = FlagHolder.getDefault().flags;
            }

            @Override
            protected void after() {
                reset();
                FlagHolder.getDefault().flags = flags;
            }
        };
    }

    /** Runs AsyncTasks at once on the calling thread during the test. */
    public static TestRule runTasksAtOnce() {
        return new ExternalResource() {
            @Override
            protected void before() {
                ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            }

            @Override
            protected void after() {
                ShadowPausedAsyncTask.reset();
            }
        };
    }

    /** A later launch: the tutorial, the changelog and the tab hints were seen; StartPageActivity shows its tabs. */
    public static ActivityController<StartPageActivity> openStartPage() {
        PrefsStore.getDefaultInstance(app).threadEditor().putInt(CacheKeys.tutorialProgressKey, 99).putInt(CacheKeys.tutorialSkipKey, 1)
                .putInt(CacheKeys.changelogVersionKey, 128).commit();
        PrefsStore.getDefaultInstance(app).getPreferences().edit()
                .putInt(app.getString(R.string.pref_version_code_changelog_last_shown_key), 128).commit();
        ActivityController<StartPageActivity> start = Robolectric.buildActivity(StartPageActivity.class).setup();
        idle();
        return start;
    }

    /** The ids of the stored bars. */
    public static Set<String> barIds() {
        return PrefsStore.getDefaultInstance(app).getStringSetOrEmpty(CacheKeys.PROFILE_SET);
    }

    /** The id of a fresh install's bar, as StartPageActivity's migration creates it. */
    public static String freshBarId() {
        SettingsMigrator.migrateIfNeeded(app);
        return barIds().iterator().next();
    }

    public static PrefsStore freshBar() {
        return PrefsStore.getInstance(app, freshBarId());
    }

    /** Stores the action for the gesture in the zone, as the picker does. */
    public static void store(PrefsStore bar, GestureType gesture, LabelPosition zone, NavAction action) {
        bar.threadEditor().putString(gesture.keyFor(zone), action.serialize()).commit();
    }

    /** As Android does when the user enables the service: setting, bind, onServiceConnected. */
    public static void startService(Class<? extends AppContext> cls) throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, cls).flattenToString());
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        started = Robolectric.buildService(cls, new Intent(AccessibilityService.SERVICE_INTERFACE)).create().bind();
        service = started.get();
        Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");  // protected
        connected.setAccessible(true);
        connected.invoke(service);
        idle();
    }

    public static void stopService() {
        if (started != null) started.destroy();
        started = null;
    }

    /** The fresh install's bar, running in the started service. */
    public static void startFreshBar() throws Exception {
        String id = freshBarId();
        startService(AccService.class);
        bar = runningBar(id);
    }

    /** A fresh start (freshStart) with the fresh bar running in the started service for the test; stopped after. */
    public static TestRule runningFreshBar() {
        return RuleChain.outerRule(freshStart()).around(new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                startFreshBar();
            }

            @Override
            protected void after() {
                stopService();
            }
        });
    }

    /** The running bar of this id. */
    public static EdgeOverlayController runningBar(String id) {
        return AppContext.instance.getController().navigationManager.controllers.get(id);
    }

    /** The bar's window (the only FrameLayout the service adds), or null. */
    public static FrameLayout barWindow(AppContext service) {
        WindowManager wm = (WindowManager) service.getSystemService(AccService.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            // a bar is an overlay window, not an activity's
            if (v instanceof FrameLayout && ((WindowManager.LayoutParams) v.getLayoutParams()).type
                    != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) return (FrameLayout) v;
        }
        return null;
    }

    /** Runs what is due on the main looper; its clock stays. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the paused main looper's clock on, running what falls due. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets worker threads work while the main looper runs what they post, until done holds (5 s at most); tells whether it does. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        return done.getAsBoolean();
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, x, y, 0));
    }

    public static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 75, 5);
        idle(30);
        touch(view, MotionEvent.ACTION_UP, 75, 5);
    }

    /** A quick swipe: down, two moves, up, 60 ms in all. */
    public static void swipe(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 2; i++) {
            idle(20);
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 2, y0 + (y1 - y0) * i / 2);
        }
        idle(20);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /** Stores the action for the running bar's swipe up and swipes up. */
    public static boolean swipe(NavAction action) {
        store(bar.getPreferences(), GestureType.SWIPE_UP, LabelPosition.DEFAULT, action);
        boolean handled = bar.commitState(GestureType.SWIPE_UP, LabelPosition.DEFAULT, null);
        idle();
        return handled;
    }

    /**
     * Sets the pro bit by the test's own call and swipes a licensed action. The licence checks (at
     * the service's start, after a refused or licensed run) ask the licence service at most every
     * 30 s, and 12 h after its last answer; its refusal clears the bit, so each licensed swipe sets it.
     */
    public static boolean swipePro(NavAction action) {
        FlagHolder.getDefault().removeFlags(32);  // removeFlags sets bits
        return swipe(action);
    }

    /** A system setting under the name the action writes. */
    public static int systemSetting(long nameId) {
        return Settings.System.getInt(app.getContentResolver(), StringDecoder.decode(nameId), -1);
    }

    /** Installs an app under its label; given filters, with a Main activity that answers them. */
    public static void install(Context context, String packageName, String label, IntentFilter... filters) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.installPackage(info);
        if (filters.length == 0) return;
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        for (IntentFilter filter : filters) packages.addIntentFilterForActivity(main, filter);
    }

    /** A launcher's query: the action and the category. */
    public static IntentFilter launcherFilter(String action, String category) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        return filter;
    }

    /** The actions of the local broadcasts with these ids that arrive from now on. */
    public static List<String> hear(long... actionIds) {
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

    public static Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
