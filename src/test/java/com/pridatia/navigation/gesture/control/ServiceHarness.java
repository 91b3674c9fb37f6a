package com.pridatia.navigation.gesture.control;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.ActionCatalog;
import unnamed.AppContext;
import unnamed.CacheKeys;
import unnamed.GestureType;
import unnamed.LabelPosition;
import unnamed.NavigationService;
import unnamed.PrefsStore;
import unnamed.SettingsMigrator;

/** For the service tests: a fresh install, the service started as Android starts it, touches on a bar. */
final class ServiceHarness {
    static Application app;
    private static long downTime;

    /** Static state that outlives a test in this JVM; each test has its own application. */
    static void reset() {
        app = RuntimeEnvironment.getApplication();
        PrefsStore.instances.clear();
        AppContext.instance = null;
        NavigationService.enabled = false;
    }

    /** The bar of a fresh install, as StartPageActivity's migration creates it. */
    static PrefsStore freshBar() {
        SettingsMigrator.migrateIfNeeded(app);
        return PrefsStore.getInstance(app, PrefsStore.getDefaultInstance(app).getStringSetOrEmpty(CacheKeys.PROFILE_SET).iterator().next());
    }

    static void store(PrefsStore bar, GestureType gesture, LabelPosition zone, ActionCatalog action) {
        bar.threadEditor().putString(gesture.keyFor(zone), action.getId()).apply();
    }

    /** As Android does when the user enables the service: setting, bind, onServiceConnected. */
    static AccService startService() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, AccService.class).flattenToString());
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        AccService service = Robolectric.buildService(AccService.class, new Intent(AccessibilityService.SERVICE_INTERFACE)).create().bind().get();
        Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(service);
        idle(0);
        return service;
    }

    /** The bar's window (the only FrameLayout the service adds), or null. */
    static FrameLayout barWindow(AccService service) {
        WindowManager wm = (WindowManager) service.getSystemService(AccService.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v instanceof FrameLayout) return (FrameLayout) v;
        }
        return null;
    }

    /** Moves the paused main looper's clock on, running what falls due. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, x, y, 0));
    }

    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 75, 5);
        idle(30);
        touch(view, MotionEvent.ACTION_UP, 75, 5);
    }

    /** A quick swipe: down, two moves, up, 60 ms in all. */
    static void swipe(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 2; i++) {
            idle(20);
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 2, y0 + (y1 - y0) * i / 2);
        }
        idle(20);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }
}
