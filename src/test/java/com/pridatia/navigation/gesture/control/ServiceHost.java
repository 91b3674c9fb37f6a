package com.pridatia.navigation.gesture.control;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.AppContext;
import unnamed.NavigationService;
import unnamed.PrefsStore;

/**
 * Test support: a fresh start for the statics that outlive a test, and AccService started as
 * Android starts it when the user enables it (as StartApp does).
 */
public final class ServiceHost {
    private ServiceHost() {
    }

    public static void reset() throws Exception {
        PrefsStore.instances.clear();
        AppContext.instance = null;
        NavigationService.enabled = false;  // else a service left running by an earlier test keeps the new one from starting
        Field bus = LocalBroadcastManager.class.getDeclaredField("mInstance");  // holds an earlier test's receivers
        bus.setAccessible(true);
        bus.set(null, null);
    }

    public static ServiceController<AccService> start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, AccService.class).flattenToString());
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        ServiceController<AccService> service = Robolectric.buildService(AccService.class,
                new Intent(AccessibilityService.SERVICE_INTERFACE)).create().bind();
        Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(service.get());
        idle();
        return service;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
