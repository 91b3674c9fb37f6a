package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

/**
 * The accessibility service that AccService and EnhancedService extend. On connect it creates a
 * NavigationService and starts it while the gesture control switch is on (StateRefresher),
 * forwards accessibility events and configuration changes to it, and stops it when the service
 * stops.
 */
public abstract class AppContext extends AccessibilityService implements SharedPreferences.OnSharedPreferenceChangeListener {

    // The connected service, or null while none is connected.
    public static AppContext instance;

    public NavigationService controller;
    public boolean running;

    /**
     * True while a service is connected and its NavigationService exists.
     */
    public static boolean isReady() {
        AppContext service = instance;
        return service != null && service.running && service.controller != null;
    }

    /**
     * True while one of the accessibility services is connected.
     */
    public static boolean isServiceRunning() {
        AppContext service = instance;
        return service != null && service.isRunning();
    }

    /**
     * True when one of this app's accessibility services is switched on in the system settings,
     * whether or not it is connected yet.
     */
    public static boolean isServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        for (String component : splitter) {
            if (component.startsWith(context.getPackageName() + "/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether this service can dispatch gestures.
     */
    public abstract boolean isSupported();

    public boolean isRunning() {
        return running;
    }

    public NavigationService getController() {
        return controller;
    }

    public void log(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
        running = true;
        if (controller == null) {
            controller = new NavigationService(this);
            // The switch is watched here too, because a stopped NavigationService listens to no
            // preference.
            PrefsStore.getDefaultInstance(this).registerListener(this);
            StateRefresher.refresh(this);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (CacheKeys.GESTURE_CONTROL_ENABLED.matches(key)) {
            StateRefresher.refresh(this);
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (controller != null) {
            controller.onAccessibilityEvent(event);
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (controller != null) {
            controller.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Stops the NavigationService. Runs once, on unbind or on destroy, whichever comes first.
     */
    public void onServiceStopped() {
        running = false;
        if (instance == this) {
            instance = null;
        }
        if (controller != null) {
            PrefsStore.getDefaultInstance(this).unregisterListener(this);
            NavigationService stopped = controller;
            controller = null;
            stopped.stop();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (running || controller != null) {
            onServiceStopped();
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        if (running || controller != null) {
            onServiceStopped();
        }
        super.onDestroy();
    }
}
