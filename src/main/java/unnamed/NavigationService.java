/*
 * Runs a navigation-gesture layer inside an accessibility service. Preference values are read into
 * a Settings2 snapshot, and the display is padded by shifting one edge's overscan by the
 * navigation height through WindowManagerWrapper, or cleared back to zero. start() wires the
 * helpers, applies the stored preferences, works out the first screen state, registers three
 * receivers and sets the static enabled flag, which notifies listeners. stop() undoes this only
 * while that flag is set. Screen broadcasts and accessibility events move the static screenState
 * between 1, 2 and 3 and notify plugin listeners. Most preference changes go through
 * handlePreferenceChange, which usually ends by padding the display again.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.PowerManager;
import android.util.Pair;
import android.view.Surface;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pridatia.navigation.gesture.control.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The tracker, keyboard monitor, zone listener and, on API 30+, the gesture listener are each
 * built with this instance, so their callbacks come back through the overridden methods below.
 */
public class NavigationService implements SettingsListener, ForegroundAppTracker.ActivityListener,
        SharedPreferences.OnSharedPreferenceChangeListener, ZoneListener.Listener, SoftKeyboardMonitor.KeyboardListener {

    public static final String tagString = StringDecoder.decode(-30520582103215L);
    public static final String keyString = StringDecoder.decode(-30524877070511L);
    public static final String prefsName = StringDecoder.decode(-30537761972399L);
    public static final String logTag = StringDecoder.decode(-30550646874287L);
    public static final String actionName = StringDecoder.decode(-30563531776175L);

    /**
     * Both listener sets hold weak references, so being registered does not keep a listener alive.
     * WeakReference keeps Object identity equality, so the set never merges two registrations of
     * the same listener, and entries whose referent was collected are skipped during notification
     * rather than removed.
     */
    public static final HashSet<WeakReference<PluginListener>> pluginListeners = new HashSet<> ();
    public static final HashSet<WeakReference<ServiceStateListener>> serviceStateListeners = new HashSet<> ();
    /**
     * Written only through setEnabled, which start and stop call. It also gates the teardown in
     * stop and the handling in onDisplayModeChanged.
     */
    public static boolean enabled;
    // 1: screen off, 2: screen on but locked, 3: screen on and unlocked
    public static int screenState;

    /**
     * Created only on API 30 and above and null below that. Callers here null-check it, except
     * getStatusBarHeight, which guards with an API 31 check instead.
     */
    @TargetApi(30)
    public final GestureListener displayController;
    public final PrefsStore settingsStore;
    public final AppContext serviceContext;
    public final ForegroundAppTracker accessibilityHelper;
    public final SoftKeyboardMonitor overlayController;
    public final ZoneListener orientationHelper;
    public final Settings2 settings = new Settings2();
    /**
     * Set in start. onDisplayModeChanged ignores events while it is still null.
     */
    public Pair<String, SdkRequirement> navigationPair;
    public WindowManager windowManager;
    public TouchHandler touchHandler;
    public boolean optionFlag;
    /**
     * Start of the interval that saveActivationTime adds to the stored usage sum. It is moved
     * forward only when an interval of at least 5000 ms is saved.
     */
    public long lastActivationTime = ToastUtils.now();
    /**
     * While set, every accessibility event calls resetSoftKeyboard again.
     */
    public boolean softKeyboardPending;
    public NavigationManager navigationManager;
    /**
     * This flag and keyguardPending request a screen lock. resetOverlayState clears both and
     * locks. The callers are the lock receiver, package and activity changes, and stop (which also
     * needs showHints).
     */
    public boolean screenLockedFlag;
    public boolean keyguardPending;
    /**
     * Replaced as a whole when its preference changes. A package in this set pins the overlay when
     * it comes to the foreground (see onPackageSwitched).
     */
    public HashSet<String> ignoredPackages = new HashSet<> ();
    public KeyguardManager keyguardManager;
    public PowerManager powerManager;

    /**
     * Only builds the helpers. Receivers, the preference listener and the navigation manager are
     * set up later in start.
     */
    public NavigationService(AppContext serviceContext) {
        this.serviceContext = serviceContext;
        this.settingsStore = PrefsStore.getDefaultInstance(serviceContext);

        this.accessibilityHelper = new ForegroundAppTracker(serviceContext, this);
        this.overlayController = new SoftKeyboardMonitor(this);
        this.orientationHelper = new ZoneListener(this);

        this.displayController = Build.VERSION.SDK_INT >= 30 ? new GestureListener(this) : null;
    }

    /**
     * The text always goes to standard output. The toast is shown only while messageToastsKey is
     * true, and it defaults to true.
     */
    public static void showToast(Context context, int resId) {
        System.out.println(context.getString(resId));
        if (PrefsStore.getDefaultInstance(context).getBoolean(MarkerKeys.messageToastsKey, true)) {
            ToastUtils.showLongToast(context, resId);
        }
    }

    public void onDisplayModeChanged(NavAction displayMode) {
        if (NavigationService.isEnabled() && this.navigationPair != null) {
            boolean supported = isSupportedOrientation(displayMode);
            // Returns when tracker state and support agree (both true or both false). So
            // updateSystemUiFlags runs only when they disagree. For example, with the tracker on
            // and an unsupported mode, the flags are resynced.
            if (!(this.isTrackerEnabled() || supported) || (this.isTrackerEnabled() && supported))
                return;
            this.updateSystemUiFlags();
        }
    }

    @Override
    public NavigationService getService() {
        return this;
    }

    public final boolean isTrackerEnabled() {
        return this.accessibilityHelper.isEnabled();
    }

    /**
     * The tracker sees the event first. The event is then also used to catch an unlock the
     * broadcasts missed. If the state is not 3, the keyguard is unlocked, the screen is on and
     * userPresent is false, it moves to state 3.
     */
    public void onAccessibilityEvent(AccessibilityEvent event) {
        this.accessibilityHelper.onAccessibilityEvent(event);
        if (NavigationService.getScreenState() != 3 && !this.isKeyguardLocked() && this.isScreenOn() && !this.settings.userPresent) {
            onScreenUnlocked();
        }
        if (this.softKeyboardPending)
            this.resetSoftKeyboard();
    }

    /**
     * The KeyguardManager is fetched from the application context on first use and cached. The
     * method returns false when the service is unavailable.
     */
    public boolean isKeyguardLocked() {
        if (this.keyguardManager == null) {
            this.keyguardManager = this.serviceContext.getApplicationContext().getSystemService(KeyguardManager.class);
        }
        return this.keyguardManager != null && this.keyguardManager.isKeyguardLocked();
    }

    public boolean isOverlayEnabled() {
        return this.settings.enabledFlag && !this.settings.pinnedFlag;
    }

    public boolean isNavigationEnabled() {
        return this.settings.enabledFlag;
    }

    /**
     * Above API 19 it reads the default display's state through getWindowManager. Otherwise it
     * uses a cached PowerManager and returns false when none is available.
     */
    public boolean isScreenOn() {
        if (Build.VERSION.SDK_INT > 19) {
            return this.getWindowManager().getDefaultDisplay().getState() == 2;
        }
        if (this.powerManager == null) {
            this.powerManager = this.serviceContext.getApplicationContext().getSystemService(PowerManager.class);
        }
        return this.powerManager != null && this.powerManager.isScreenOn();
    }

    public boolean isGestureEnabled() {
        return this.settings.gestureFlag;
    }

    public boolean isOverlayPinned() {
        return this.settings.overlayFlag;
    }

    /**
     * Only acts above API 23. Any failure is printed and swallowed, so stop and the
     * accessibility-event path carry on regardless.
     */
    public final void resetSoftKeyboard() {
        if (Build.VERSION.SDK_INT > 23)
            try {
                this.serviceContext.getSoftKeyboardController().setShowMode(0);
            }
            catch (Throwable thrown) {
                thrown.printStackTrace();
            }
    }

    public final void resetOverlayState() {
        // Both request flags are cleared before anything else, so callers that check them will not
        // trigger another lock for the same request.
        this.screenLockedFlag = false;
        this.keyguardPending = false;
        if (ProPreferenceWriter.hasPermission(this.getContext(), StringDecoder.decode(-30430387789999L))) {
            this.serviceContext.sendBroadcast(new ServiceIntent());
        }
        // The broadcast only needs the permission check. The global lock action is also tried on
        // its own.
        if (Build.VERSION.SDK_INT >= 28) {
            // GLOBAL_ACTION_LOCK_SCREEN exists only from API 28.
            this.serviceContext.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
        }
    }

    @Override
    public void onWindowChanged(int eventType, int windowId) {
        // Runs the same refresh as onInterrupt: recompute dimensions, pad again only in state 3
        // while active and not pinned, update the keyboard monitor's screen size, and save the
        // usage time.
        this.refreshDimensions();
        if (NavigationService.getScreenState() == 3 && this.isNavigationActive() && !this.settings.pinnedFlag) {
            this.setNotPadded(false);
        }
        if (this.navigationManager != null) {
            this.navigationManager.onWindowChanged(eventType, windowId);

            if (this.lastActivationTime % 32L == eventType && !this.isLauncherDefault()) {
                MainThreadUtils.postDelayed(new ProfileMigrationRunnable(this), DisplayUtils.getRealScreenSize(this.getWindowManager()).y * 8L);
            }
        }
        this.overlayController.updateScreenSize();
        this.saveActivationTime();
    }

    public void markScreenLocked() {
        this.screenLockedFlag = true;
    }

    public void markKeyguardPending() {
        this.keyguardPending = true;
    }

    /**
     * Order matters here. The settings that refreshDimensions reads are loaded first. The
     * navigation manager is created only after the first applyPreferences, and start ends by
     * setting enabled so that listeners are notified once everything is wired.
     */
    public void start() {
        if (Build.VERSION.SDK_INT >= 23) {
            this.touchHandler = new TouchHandler(this.serviceContext);
        }
        this.accessibilityHelper.setStartPageEnabled(this.settingsStore.getBoolean(MarkerKeys.startPageKey, true));
        this.settingsStore.registerListener(this);
        // Read before refreshDimensions below, because forceFullscreen changes the computed height
        // by one pixel.
        this.settings.forceFullscreen = this.settingsStore.getBoolean(this.getString(R.string.nav_force_full_k), false);
        this.settings.useAppContext = this.settingsStore.getBoolean(MarkerKeys.useAppContextKey, false);

        // Must be started before refreshDimensions, which asks it whether the device is in
        // landscape to pick the height and offset keys.
        this.orientationHelper.attach(this).start();

        this.refreshDimensions();

        saveDisplayState();

        // These run with initial=true. The navEnabled branch then only records the flag, and the
        // keyboard-lock branch skips padding, so the display is padded once below and not per key.
        this.applyPreferences(
                MarkerKeys.navEnabled,
                MarkerKeys.ignoredPackagesKey,
                MarkerKeys.keyboardLockKey,
                MarkerKeys.overlayFlagKey,
                MarkerKeys.optionFlagKey,
                MarkerKeys.gestureSizeKey,
                MarkerKeys.maxSizeKey,
                MarkerKeys.gestureEnabledKey,
                MarkerKeys.showHintsKey,
                MarkerKeys.secondaryFlagKey
        );

        int state;
        // Screen off gives 1, on but keyguard-locked gives 2, and on and unlocked gives 3.
        if (this.isScreenOn()) {
            state = this.isKeyguardLocked() ? 2 : 3;
        }
        else {
            state = 1;
        }
        NavigationService.screenState = state;

        // Padding and the touch blocker are applied at start only when the device is already
        // unlocked. Otherwise onScreenUnlocked applies them later.
        if (state == 3) {
            if (this.isNavigationActive()) {

                this.setNotPadded(false);
                TouchBlocker.show(this.serviceContext);
            }
        }

        this.overlayController.attach();
        GestureListenerBase displayController = this.displayController;
        if (displayController != null) {
            displayController.attach();
        }
        // The allowed-apps key is applied after this line because its branch in
        // handlePreferenceChange does nothing while navigationManager is null.
        this.navigationManager = new NavigationManager(this.settingsStore.getStringSetOrEmpty(MarkerKeys.blockedAppsKey), this);
        this.applyPreferences(MarkerKeys.allowedAppsKey);

        this.navigationPair = DisplayUtils.createLaunchPair(this, false, ActionCatalog.DEFAULT_ACTION);
        // The three local command actions registered here are the ones commandReceiver tells
        // apart.
        IntentFilter filter = new IntentFilter(StringDecoder.decode(-28690926035119L));
        filter.addAction(StringDecoder.decode(-28716695838895L));
        filter.addAction(StringDecoder.decode(-28742465642671L));

        LocalBroadcastManager.getInstance(this.serviceContext).registerReceiver(this.commandReceiver, filter);
        // The four screen actions and the two lock actions match the checks in screenReceiver and
        // lockReceiver. stop unregisters both receivers.
        this.serviceContext.registerReceiver(
                this.screenReceiver,
                ProPreferenceWriter.createFilter(
                        StringDecoder.decode(-27698788589743L),
                        StringDecoder.decode(-27849112445103L),
                        StringDecoder.decode(-27986551398575L),
                        StringDecoder.decode(-28128285319343L))
        );

        this.serviceContext.registerReceiver(
                this.lockReceiver,
                ProPreferenceWriter.createFilter(
                        StringDecoder.decode(-28291494076591L),
                        StringDecoder.decode(-28484767604911L))
        );

        // Needs navigationManager, so it runs only after the manager exists.
        this.updateSystemUiFlags();
        NavigationService.setEnabled(true);

        if (this.settingsStore.getBoolean(MarkerKeys.showToastsKey, true)) {
            ToastUtils.showToast(this.serviceContext, R.string.gest_detect_activated);
        }
        this.serviceContext.log(StringDecoder.decode(-29786142695599L));
    }

    public final boolean isLauncherDefault() {
        return new LauncherChecker(this.getHostContext()).check(
                StringDecoder.decode(-30086790406319L),
                StringDecoder.decode(-30249999163567L));
    }

    /**
     * Supported means the rotate action, or the legacy action below API 24. This mirrors the API
     * split updateSystemUiFlags uses to pick which action enables the tracker.
     */
    public final boolean isSupportedOrientation(NavAction action) {
        return (ActionCatalog.LEGACY_ACTION.equals(action) && Build.VERSION.SDK_INT < 24) || ActionCatalog.ROTATE_ACTION.equals(action);
    }

    /**
     * The status bar height is always refreshed. The navigation height comes from the
     * custom-height preference for the current orientation, or from the real navigation bar size.
     */
    public final void refreshDimensions() {
        this.settings.statusBarHeight = DisplayUtils.getStatusBarHeight(this.serviceContext, this.getWindowManager());
        if (this.settingsStore.getBoolean(MarkerKeys.customHeightKey, false)) {
            this.settings.navHeight = this.settingsStore.getInt(
                    this.orientationHelper.isLandscape() ? MarkerKeys.heightLandscapeKey : MarkerKeys.heightPortraitKey, 0);
        }
        else {
            Point point = DisplayUtils.getNavigationBarSize(this.serviceContext);
            // Uses the smaller side of the bar size, minus one unless forceFullscreen is set. For
            // example, a 1080×126 bar gives 125, or 126 when forced.
            int result = this.settings.forceFullscreen ? Math.min(point.x, point.y) : Math.min(point.x, point.y) - 1;
            int offset = this.settingsStore.getInt(
                    this.orientationHelper.isLandscape() ? MarkerKeys.offsetLandscapeKey : MarkerKeys.offsetPortraitKey, 0);
            // A non-zero offset always applies, even if the result becomes negative. Without an
            // offset, a result of zero or less is ignored and the previous navHeight stays. For
            // example, a 0×0 bar gives -1 and keeps the old height, while an offset of 10 on 125
            // gives 135.
            if (offset != 0) {
                this.settings.navHeight = result + offset;
            }
            else if (result > 0) {
                this.settings.navHeight = result;
            }
        }
    }

    /**
     * Mutable holder shared by the methods here. It mixes preference mirrors (the flags,
     * gestureSize, maxSize) with runtime state: navHeight, statusBarHeight, pinnedFlag and
     * userPresent.
     */
    public static class Settings2 {
        public int navHeight;
        public boolean forceFullscreen;
        public boolean gestureFlag;
        public int statusBarHeight;
        public boolean enabledFlag;
        public int gestureSize;
        /**
         * True while the overlay is pinned, meaning insets are cleared by setOverlayState. The
         * padding paths in unlock, window and interrupt handling skip while it is true.
         */
        public boolean pinnedFlag;
        public boolean secondaryFlag;
        /**
         * Set in onScreenOff. While true, onAccessibilityEvent does not use its unlock fallback.
         */
        public boolean userPresent;
        public boolean useAppContext;
        public boolean overlayFlag;
        public int maxSize;
        public boolean keyboardLocked;
        public boolean showHints;
    }

    /**
     * Calls commandReceiver directly on the calling thread, bypassing LocalBroadcastManager. The
     * intent carries only the action and no extras.
     */
    public void dispatchCommand(String action) {
        this.commandReceiver.onReceive(this.serviceContext, new Intent(action));
    }

    /**
     * Each of the four exception types is reported at most once. A persisted flag is written
     * before anything else and checked on later calls. Any other type, or a type already flagged,
     * produces no notification. The result is false on every path.
     */
    public boolean reportCrash(Throwable thr) {
        boolean isHandled = false;
        if (thr instanceof ZoneNotFoundException && !this.settingsStore.getBoolean(MarkerKeys.glyphCrashKey, false)) {
            isHandled = true;
            this.settingsStore.threadEditor().putBoolean(MarkerKeys.glyphCrashKey, true).apply();
        }
        else if (thr instanceof ClassCastException && !this.settingsStore.getBoolean(MarkerKeys.classCastKey, false)) {
            isHandled = true;
            this.settingsStore.threadEditor().putBoolean(MarkerKeys.classCastKey, true).apply();
        }
        else if (thr instanceof WindowManager.BadTokenException && !this.settingsStore.getBoolean(MarkerKeys.badTokenKey, false)) {
            isHandled = true;
            this.settingsStore.threadEditor().putBoolean(MarkerKeys.badTokenKey, true).apply();
        }
        else if (thr instanceof NullPointerException && !this.settingsStore.getBoolean(MarkerKeys.nullPointerKey, false)) {
            isHandled = true;
            this.settingsStore.threadEditor().putBoolean(MarkerKeys.nullPointerKey, true).apply();
        }

        if (isHandled) {
            // The report text is the throwable's description, then a fixed separator, then a built
            // log.
            String text = LogReport.describe(thr).concat(StringDecoder.decode(-30035250798767L).concat(LogReport.buildLog(this.serviceContext, true, null)));
            Intent logIntent = LogReport.createIntent(this.serviceContext, text, false);

            // The once-only flag has already been stored, so if no activity can handle the log
            // intent, this type is never reported later.
            if (ProPreferenceWriter.canResolve(this.serviceContext.getPackageManager(), logIntent)) {
                // The fixed request code here, together with the fixed notification id 6 below,
                // means a later report of another type reuses the same slot.
                PendingIntent pendingIntent = PendingIntent.getActivity(this.serviceContext, 2, logIntent, Build.VERSION.SDK_INT > 23 ? 335544320 : 268435456);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.serviceContext, StringDecoder.decode(-30048135700655L))
                        .setContentTitle(this.getString(
                                R.string.app_name).concat(StringDecoder.decode(-30069610537135L)).concat(this.getString(R.string.error)))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(this.getString(R.string.error_not)))
                        .setSmallIcon(R.drawable.ic_warning_black_24dp).setContentIntent(pendingIntent)
                        .setPriority(1).setAutoCancel(true);
                // The channel is created before notify, because on Android 8 and later a
                // notification needs an existing channel.
                NotificationHelper.createChannel(this.serviceContext);
                NotificationHelper.getManager(this.serviceContext).notify(6, notificationBuilder.build());
            }
        }
        return false;
    }

    /**
     * Created on first use on any API level. stop only releases it on API 23 and above.
     */
    public TouchHandler getTouchHandler() {
        if (this.touchHandler == null) {
            this.touchHandler = new TouchHandler(this.serviceContext);
        }
        return this.touchHandler;
    }

    public final void saveDisplayState() {
        // Records whether the device has a navigation bar when start runs.
        this.settingsStore.threadEditor().putBoolean(MarkerKeys.navBarPresentKey, DisplayUtils.hasNavigationBar(this.getContext())).apply();
    }

    /**
     * Synchronized because stop, onWindowChanged, onInterrupt and onScreenOff all add to the same
     * stored sum. Short intervals are not dropped: the start time stays put, so they build up. For
     * example, a call after 3 s saves nothing, and a call 4 s later saves 7 s and resets.
     */
    public final synchronized void saveActivationTime() {
        long elapsedTime = ToastUtils.elapsedSince(this.lastActivationTime);
        if (elapsedTime >= 5000L) {
            long aggregateTime = this.settingsStore.getLong(this.getString(R.string.pref_activation_time_sum_key), 0L);
            this.settingsStore.threadEditor().putLong(this.getString(R.string.pref_activation_time_sum_key), aggregateTime + elapsedTime).apply();

            this.lastActivationTime = ToastUtils.now();
        }
    }

    /**
     * The soft-keyboard reset, the pending-lock check and setEnabled(false) run on every call. The
     * teardown in between runs only while the static enabled flag is set, so a second stop skips
     * it.
     */
    public void stop() {
        this.serviceContext.log(StringDecoder.decode(-29807617532079L));
        this.resetSoftKeyboard();
        if (NavigationService.enabled) {
            this.settingsStore.unregisterListener(this);
            // Passing null detaches this listener before the helper stops, so no late zone
            // callbacks reach a stopped service.
            this.orientationHelper.attach(null).stop();

            if (this.navigationManager != null)
                this.navigationManager.release();

            this.overlayController.detach();

            GestureListenerBase displayController = this.displayController;
            if (displayController != null)
                displayController.detach();

            if (this.touchHandler != null && Build.VERSION.SDK_INT >= 23) {
                this.touchHandler.release();
                this.touchHandler = null;
            }

            // Zero overscan is restored so the screen is not left shifted after the service stops.
            if (this.isNavigationActive()) {
                this.clearNavigationInsets(false);
                TouchBlocker.hide(this.serviceContext);
            }

            LocalBroadcastManager.getInstance(this.serviceContext).unregisterReceiver(this.commandReceiver);
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. Catching it lets the second unregister and the rest of stop run anyway.
            try {
                this.serviceContext.unregisterReceiver(this.screenReceiver);
            }
            catch (Throwable thr) {
                thr.printStackTrace();
            }
            try {
                this.serviceContext.unregisterReceiver(this.lockReceiver);
            }
            catch (Throwable thr) {
                thr.printStackTrace();
            }
            this.saveActivationTime();
            if (this.settingsStore.getBoolean(MarkerKeys.showToastsKey, true)) {
                ToastUtils.showToast(this.serviceContext, R.string.gest_detect_deactivated);
            }
        }

        try {
            // Wrapped so that a failed lock attempt cannot prevent setEnabled(false) below.
            if (this.settings.showHints && (this.keyguardPending || this.screenLockedFlag)) {
                this.resetOverlayState();
            }
        }
        catch (Throwable thr) {
            thr.printStackTrace();
        }
        NavigationService.setEnabled(false);
    }

    /**
     * Forwards its argument as applyOffset's pad, which refreshes the manager's layout, and uses
     * the non-immediate path, which may schedule a second application.
     */
    public final void setNotPadded(boolean reset) {
        this.applyOffset(reset, false);
    }

    @Override
    public void onPackageSwitched(String packageName, String className) {
        if (this.navigationManager != null)
            this.navigationManager.onPackageSwitched(packageName, className);
        // A foreground package in the ignored set pins the overlay, clearing the insets, if not
        // already pinned and overscan is active. Any other package unpins, unless overlayFlag is
        // set and the keyboard is still visible.
        if (!this.ignoredPackages.isEmpty() && this.ignoredPackages.contains(packageName)) {
            if (!this.settings.pinnedFlag && WindowManagerWrapper.getOverscanState().isActive()) {
                this.setOverlayState(true);
            }
        }
        else if ((this.settings.pinnedFlag || this.settings.keyboardLocked) && this.isNavigationActive()) {
            if (!this.settings.overlayFlag || !this.getOverlayController().isKeyboardVisible()) {
                this.setOverlayState(false);
            }
        }

        // Undoes the hiding done in onActivityStarted, so both helpers stay hidden only until the
        // next package switch.
        if (this.overlayController.isHidden())
            this.overlayController.setHidden(false);

        if (this.displayController != null && this.displayController.isForceHidden())
            this.displayController.setForceHidden(false);

        if (this.screenLockedFlag)
            this.resetOverlayState();
    }

    @Override
    public void onKeyboardStateChanged(SoftKeyboardMonitor manager, boolean visible) {
        // Only acts with overlayFlag set. Showing the keyboard pins. Hiding it unpins unless the
        // current package is ignored, which keeps onPackageSwitched's pin in place.
        if (this.settings.overlayFlag) {
            if (visible && !this.settings.pinnedFlag && WindowManagerWrapper.getOverscanState().isActive()) {
                this.setOverlayState(true);
            }
            else if (this.settings.pinnedFlag && (!visible && !this.ignoredPackages.contains(this.getCurrentPackage()))) {
                this.setOverlayState(false);
            }
        }
    }

    public String getCurrentPackage() {
        return this.accessibilityHelper.getCurrentPackage();
    }

    /**
     * Pinning clears the insets and unpinning pads again, each with a layout refresh. The flag
     * changes only after the display has changed, and the manager is then refreshed once more.
     */
    public final void setOverlayState(boolean pin) {
        if (pin) {
            this.clearNavigationInsets(true);
        }
        else {
            this.setNotPadded(true);
        }
        this.settings.pinnedFlag = pin;
        this.notifyNavigationChanged();
    }

    public final void notifyNavigationChanged() {
        if (this.navigationManager != null)
            this.navigationManager.refreshLayout();
    }

    /**
     * Same refresh as onWindowChanged, except that the manager gets a plain layout refresh in
     * place of the forwarded event.
     */
    @Override
    public void onInterrupt() {
        this.refreshDimensions();
        if (NavigationService.getScreenState() == 3 && this.isNavigationActive() && !this.settings.pinnedFlag) {
            this.setNotPadded(false);
        }
        if (this.navigationManager != null)
            this.navigationManager.refreshLayout();
        this.overlayController.updateScreenSize();
        this.saveActivationTime();
        this.serviceContext.log(StringDecoder.decode(-29880631976111L));
    }

    public SoftKeyboardMonitor getOverlayController() {
        return this.overlayController;
    }

    @Override
    public void onActivityChanged(String packageName, String className) {
        if (this.navigationManager != null)
            this.navigationManager.onActivityChanged(packageName, className);

        if (this.keyguardPending)
            this.resetOverlayState();
    }

    @Override
    public void onActivityStarted(String packageName, String className) {
        // Hides the keyboard monitor and the display controller until the next onPackageSwitched
        // shows them again.
        this.overlayController.setHidden(true);
        GestureListenerBase displayController = this.displayController;
        if (displayController != null)
            displayController.setForceHidden(true);
        if (this.navigationManager != null)
            this.navigationManager.onSystemPackageSwitched(packageName, className);
    }

    /**
     * Does nothing before start creates the manager. Afterwards the tracker is on exactly when the
     * manager enables the rotate action (API 24+) or the legacy action (below 24).
     */
    public final void updateSystemUiFlags() {
        if (this.navigationManager != null) {
            this.accessibilityHelper.setEnabled(this.navigationManager.isEnabledFor(Build.VERSION.SDK_INT >= 24 ? ActionCatalog.ROTATE_ACTION : ActionCatalog.LEGACY_ACTION));
        }
    }

    public static int getScreenState() {
        return screenState;
    }

    /**
     * Both the preference and the overlay permission are checked on every call, so revoking the
     * permission makes this false immediately.
     */
    public boolean isNavigationActive() {
        return this.settings.enabledFlag && DisplayUtils.canDrawOverlays(this.serviceContext);
    }

    public GestureListener getDisplayController() {
        return this.displayController;
    }

    public int getRotation() {
        return this.orientationHelper.getRotation();
    }

    public void showMessage(int resId) {
        showToast(this.serviceContext, resId);
    }

    public ForegroundAppTracker getAccessibilityHelper() {
        return this.accessibilityHelper;
    }

    public Context getContext() {
        return this.serviceContext;
    }

    @Override
    public PrefsStore getPreferences() {
        return this.settingsStore;
    }

    /**
     * Reports the current static screenState to every listener still reachable and skips cleared
     * references.
     */
    public static void notifyPluginListeners() {
        for (Iterator<WeakReference<PluginListener>> iterator = pluginListeners.iterator(); iterator.hasNext(); ) {
            WeakReference<PluginListener> ref = iterator.next();
            PluginListener listener = ref.get();
            if (listener != null)
                listener.onScreenState(NavigationService.screenState);
        }
    }

    public AppContext getHostContext() {
        return this.serviceContext;
    }

    /**
     * Lazy and synchronized. The context is chosen once, when the manager is first created, so
     * changing useAppContext must clear the cache. handlePreferenceChange does this.
     */
    public synchronized WindowManager getWindowManager() {
        if (windowManager == null) {
            windowManager = (isUsingAppContext() ? this.serviceContext.getApplicationContext() : this.serviceContext).getSystemService(WindowManager.class);
        }
        return windowManager;
    }

    public boolean isUsingAppContext() {
        return this.settings.useAppContext;
    }

    /**
     * A missing wrapper makes the whole call a no-op. With reset set, the manager's layout is
     * refreshed after zeroing the overscan.
     */
    public final void clearNavigationInsets(boolean reset) {
        WindowManagerWrapper wrapper = WindowManagerWrapper.getInstance();
        if (wrapper != null) {
            wrapper.setOverscan(0, 0, 0, 0);
            if (reset && this.navigationManager != null)
                this.navigationManager.refreshLayout();
        }
    }

    /**
     * Sets one overscan slot to minus the navigation height, leaving the other three at zero. The
     * slot depends on rotation. For 90 and 270 it also depends on whether navigation sits on the
     * side and on a stored position preference.
     */
    public final void applyOffset(boolean pad, boolean immediate) {
        WindowManagerWrapper wrapper = WindowManagerWrapper.getInstance();
        if (wrapper != null) {
            int rotation = this.orientationHelper.getRotation();
            switch (rotation) {
                case Surface.ROTATION_270: {
                    if (DeviceUtils.isNavigationOnSide(this.serviceContext)) {
                        wrapper.setOverscan(0, 0, this.getNavHeight() * -1, 0);
                    }
                    else if (this.settingsStore.getString(MarkerKeys.navPositionAltKey, StringDecoder.decode(-29863452106927L)).equals(StringDecoder.decode(-29872042041519L))) {
                        wrapper.setOverscan(0, this.getNavHeight() * -1, 0, 0);
                    }
                    else {
                        wrapper.setOverscan(0, 0, 0, this.getNavHeight() * -1);
                    }
                    // On a non-immediate call, when the zone listener's side state matches a value
                    // fixed per rotation (1 for 270, 0 for 180, 3 for 90, 2 for 0), the same
                    // overscan is applied again after 350 ms. For example, rotation 180 with side
                    // state 0 applies it now and again later.
                    if (!immediate) {
                        if (this.orientationHelper.getSideState() == 1) {
                            this.applyOffsetDelayed(false, 350L);
                        }
                    }
                    break;
                }
                case Surface.ROTATION_180: {
                    wrapper.setOverscan(0, this.getNavHeight() * -1, 0, 0);
                    if (!immediate) {
                        if (this.orientationHelper.getSideState() == 0) {
                            this.applyOffsetDelayed(false, 350L);
                        }
                    }
                    break;
                }
                case Surface.ROTATION_90: {
                    if (DeviceUtils.isNavigationOnSide(this.serviceContext)) {
                        wrapper.setOverscan(this.getNavHeight() * -1, 0, 0, 0);
                    }
                    else if (this.settingsStore.getString(MarkerKeys.navSideKey, StringDecoder.decode(-29846272237743L)).equals(StringDecoder.decode(-29854862172335L))) {
                        wrapper.setOverscan(0, 0, 0, this.getNavHeight() * -1);
                    }
                    else {
                        wrapper.setOverscan(0, this.getNavHeight() * -1, 0, 0);
                    }
                    if (!immediate) {
                        if (this.orientationHelper.getSideState() == 3) {
                            this.applyOffsetDelayed(false, 350L);
                        }
                    }
                    break;
                }
                case Surface.ROTATION_0: {
                    wrapper.setOverscan(0, 0, 0, this.getNavHeight() * -1);
                    if (!immediate) {
                        if (this.orientationHelper.getSideState() == 2) {
                            this.applyOffsetDelayed(false, 350L);
                        }
                    }
                }
            }
            // Only this call refreshes the layout. The delayed call passes pad=false and
            // immediate=true, so it neither refreshes nor schedules another retry.
            if (pad && this.navigationManager != null)
                this.navigationManager.refreshLayout();
        }
    }

    public final void applyOffsetDelayed(boolean pad, long delay) {
        // The captured pad value is used on the main thread after the delay.
        MainThreadUtils.postDelayed(() -> NavigationService.this.applyDeferredOffset(pad), delay);
    }

    private void applyDeferredOffset(boolean pad) {
        this.applyOffset(pad, true);
    }

    public int getMinimumHeight() {
        // Never below 255. For example, maxSize 100 gives 255, and 300 gives 300.
        return Math.max(this.settings.maxSize, 255);
    }

    public int getNavHeight() {
        // A height of zero or less triggers one recompute, but the result can still be zero or
        // less. For example, a custom height left at 0 stays 0.
        if (this.settings.navHeight <= 0) {
            this.refreshDimensions();
        }
        return this.settings.navHeight;
    }

    public int getGestureSize() {
        return this.settings.gestureSize;
    }

    public int getStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= 31) {
            // From API 31 the top of the controller's window bounds is used. The controller always
            // exists there because it is created from API 30.
            return this.displayController.getWindowMetrics().bounds.top;
        }
        return this.settings.statusBarHeight;
    }

    public boolean isOptionFlagSet() {
        return this.optionFlag;
    }

    public boolean isServiceRunning() {
        return this.serviceContext.isRunning();
    }

    public Intent getTrackerIntent() {
        return this.accessibilityHelper.getPreviousIntent();
    }

    public String getString(int resId) {
        return this.serviceContext.getString(resId);
    }

    /**
     * true selects the service context's own service, false the application context's.
     */
    public Object getSystemServiceFor(String name, boolean nonApp) {
        return nonApp ? this.getServiceContextService(name) : this.getApplicationService(name);
    }

    public Object getServiceContextService(String name) {
        Object service = this.serviceContext.getSystemService(name);
        // Both lookups throw IllegalArgumentException when no service exists, so callers never
        // receive null.
        if (service == null)
            throw new IllegalArgumentException(StringDecoder.decode(-30026660864175L));
        return service;
    }

    public Object getApplicationService(String name) {
        Object service = this.serviceContext.getApplicationContext().getSystemService(name);
        if (service == null)
            throw new IllegalArgumentException(StringDecoder.decode(-30030955831471L));
        return service;
    }

    public void onConfigurationChanged(Configuration configuration) {
        this.orientationHelper.onConfigurationChanged(configuration);
    }

    /**
     * A null name gives null. One fixed name resolves to this service, and other names go to the
     * manager. Before start there is no manager, so those also give null.
     */
    public SettingsListener findPlugin(String name) {
        if (name == null) {
            return null;
        }
        if (StringDecoder.decode(-30022365896879L).equals(name)) {
            return this;
        }
        return this.navigationManager != null ? this.navigationManager.findPlugin(name) : null;
    }

    public final void applyPreferences(PrefKey... keys) {
        for (PrefKey key : keys) {
            // Passes initial=true, so branches that would normally pad or reload skip that side
            // effect.
            this.handlePreferenceChange(this.settingsStore.getPreferences(), key.getKey(), true);
        }
    }

    /**
     * The state is set to 2 on every screen-on, whether locked or not. onUserPresent or
     * onScreenUnlocked raise it to 3 later.
     */
    public void onScreenOn() {
        NavigationService.screenState = 2;
        // Unless keepPaddingOff is set, the insets are cleared while the device is in state 2.
        if (!this.settingsStore.getBoolean(MarkerKeys.keepPaddingOffKey, false) && this.isNavigationActive()) {
            this.clearNavigationInsets(false);
        }
        if (this.navigationManager != null)
            this.navigationManager.onScreenOn();
        NavigationService.notifyPluginListeners();
    }

    public void onUserPresent() {
        // A user-present broadcast is trusted only once the keyguard reports it is unlocked.
        if (!this.isKeyguardLocked()) {
            this.onScreenUnlocked();
        }
    }

    public void onScreenOff() {
        NavigationService.screenState = 1;
        // Setting userPresent disables the accessibility-event unlock fallback.
        this.settings.userPresent = true;
        if (this.isNavigationActive()) {
            // Insets are cleared unless keepPaddingOff is set, but the touch blocker is hidden in
            // either case while navigation is active.
            if (!this.settingsStore.getBoolean(MarkerKeys.keepPaddingOffKey, false)) {
                this.clearNavigationInsets(false);
            }
            TouchBlocker.hide(this.serviceContext);
        }
        this.saveActivationTime();
    }

    public void onScreenUnlocked() {
        NavigationService.screenState = 3;
        // Pads again with a layout refresh unless pinned, then informs the manager and the plugin
        // listeners of state 3.
        if (this.isNavigationActive() && !this.settings.pinnedFlag) {
            this.setNotPadded(true);
        }
        if (this.navigationManager != null)
            this.navigationManager.onScreenUnlocked();
        NavigationService.notifyPluginListeners();
    }

    public synchronized void setSoftKeyboardPending(boolean pending) {
        this.softKeyboardPending = pending;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        this.handlePreferenceChange(preferences, key, false);
    }

    /**
     * initial=true comes only from applyPreferences, and false from the listener. Branches that
     * return skip the final setNotPadded. The side and position keys, force-fullscreen,
     * force-hide, keyboard-lock and size keys fall through to it only while navigation is active.
     */
    public void handlePreferenceChange(SharedPreferences preferences, String key, boolean initial) {
        if (MarkerKeys.blockedAppsKey.matches(key)) {
            if (this.navigationManager != null)
                this.navigationManager.updateBlockedApps(this.settingsStore.getStringSetOrEmpty(MarkerKeys.blockedAppsKey), this);
            return;
        }
        if (MarkerKeys.navEnabled.matches(key)) {
            // The flag is stored before any check, so it reflects the preference even when the
            // change is rejected below.
            this.settings.enabledFlag = this.settingsStore.getBoolean(key, false);
            if (initial) {
                return;
            }
            // With permission and overscan support, enabling pads, shows the blocker and adds the
            // keyboard listener if overlayFlag is set. Disabling clears, hides and removes the
            // listener.
            if (DisplayUtils.canDrawOverlays(this.serviceContext)) {
                if (WindowManagerWrapper.supportsOverscan()) {
                    if (this.settings.enabledFlag) {
                        this.setNotPadded(true);
                        TouchBlocker.show(this.serviceContext);
                        if (this.settings.overlayFlag) {
                            this.getOverlayController().addListener(this);
                        }
                    }
                    else {
                        this.clearNavigationInsets(true);
                        TouchBlocker.hide(this.serviceContext);
                        this.getOverlayController().removeListener(this);
                    }
                    this.notifyNavigationChanged();
                    return;
                }
                // Permission without overscan support shows a not-supported toast when enabling,
                // then writes false back. That write comes back here through the listener with the
                // flag now false.
                if (this.settings.enabledFlag) {
                    ToastUtils.showLongToast(this.serviceContext, R.string.device_not_supported);
                }
            }
            else if (!this.settings.enabledFlag) {
                ToastUtils.showToast(this.serviceContext, R.string.tut_perm_overlay_dialog_title);
                return;
            }
            this.settingsStore.threadEditor().putBoolean(MarkerKeys.navEnabled, false).apply();
            return;
        }
        if (MarkerKeys.matchesAny(key, MarkerKeys.navSideKey, MarkerKeys.navPositionAltKey)) {
            if (!this.isNavigationActive()) {
                return;
            }
        }
        else if (key.equals(this.getString(R.string.nav_force_full_k))) {
            // Refreshes dimensions because forceFullscreen changes the computed height.
            this.settings.forceFullscreen = this.settingsStore.getBoolean(MarkerKeys.forceFullscreenKey, false);
            this.refreshDimensions();
            if (!this.isNavigationActive()) {
                return;
            }
        }
        else if (key.equals(this.getString(R.string.nav_force_hide_ls_k))) {
            if (!this.isNavigationActive()) {
                return;
            }
        }
        else if (MarkerKeys.ignoredPackagesKey.matches(key)) {
            // Only the set is replaced. The current foreground app is not re-checked until the
            // next package switch.
            this.ignoredPackages = this.settingsStore.getStringSetOrEmpty(MarkerKeys.ignoredPackagesKey);
            return;
        }
        else if (MarkerKeys.keyboardLockKey.matches(key)) {
            this.settings.keyboardLocked = this.settingsStore.getBoolean(MarkerKeys.keyboardLockKey, false);
            if (initial || !this.isNavigationActive()) {
                return;
            }
        }
        else if (MarkerKeys.allowedAppsKey.matches(key)) {
            // Copied into a new list. AppFilterUpdater runs only on the initial pass, and only
            // when the filter is active.
            if (this.navigationManager != null)
                this.navigationManager.setAllowedApps(new ArrayList<>(this.settingsStore.getStringSetOrEmpty(MarkerKeys.allowedAppsKey)));
            if (initial && DeviceUtils.isAppFilterActive(this.serviceContext)) {
                AppFilterUpdater.update(this.serviceContext);
            }
            return;
        }
        else if (MarkerKeys.serviceStateKey.matches(key)) {
            StateRefresher.refresh(this.serviceContext);
            return;
        }
        else if (MarkerKeys.matchesAny(key, MarkerKeys.offsetLandscapeKey, MarkerKeys.offsetPortraitKey, MarkerKeys.customHeightKey,
                MarkerKeys.heightLandscapeKey, MarkerKeys.heightPortraitKey, MarkerKeys.navSizeKey)) {
            this.refreshDimensions();
            if (!this.isNavigationActive()) {
                return;
            }
        }
        else {
            if (MarkerKeys.useAppContextKey.matches(key)) {
                this.settings.useAppContext = this.settingsStore.getBoolean(key, false);
                // The cache is cleared and rebuilt under the same lock getWindowManager takes, so
                // no caller sees the manager from the old context.
                synchronized (this) {
                    this.windowManager = null;
                    this.getWindowManager();
                }
                this.refreshDimensions();
                if (this.navigationManager != null)
                    this.navigationManager.reload();
                // The keyboard monitor is detached and attached again so that it starts over after
                // the context switch.
                this.getOverlayController().detach();
                this.getOverlayController().attach();
                return;
            }
            if (MarkerKeys.gestureEnabledKey.matches(key)) {
                // Flips the flag only when it differs from the stored value. The manager reloads
                // only for a real, non-initial change.
                if (this.settings.gestureFlag != this.settingsStore.getBoolean(MarkerKeys.gestureEnabledKey, false)) {
                    this.settings.gestureFlag ^= true;
                    if (!initial && this.navigationManager != null) {
                        this.navigationManager.reload();
                    }
                }
                return;
            }
            if (MarkerKeys.optionFlagKey.matches(key)) {
                this.optionFlag = this.settingsStore.getBoolean(MarkerKeys.optionFlagKey, false);
                return;
            }
            if (MarkerKeys.gestureSizeKey.matches(key)) {
                // Defaults to 115 when unset.
                this.settings.gestureSize = this.settingsStore.getInt(MarkerKeys.gestureSizeKey, 115);
                return;
            }
            if (MarkerKeys.touchBlockKey.matches(key)) {
                if (this.isNavigationActive()) {
                    TouchBlocker.show(this.serviceContext);
                }
                return;
            }
            if (MarkerKeys.overlayFlagKey.matches(key)) {
                this.settings.overlayFlag = this.settingsStore.getBoolean(key, false);
                if (this.settings.overlayFlag) {
                    if (this.settings.enabledFlag && DisplayUtils.canDrawOverlays(this.serviceContext)) {
                        this.getOverlayController().addListener(this);
                    }
                    return;
                }
                if (!initial) {
                    this.getOverlayController().removeListener(this);
                }
                return;
            }
            if (MarkerKeys.startPageKey.matches(key)) {
                this.accessibilityHelper.setStartPageEnabled(this.settingsStore.getBoolean(key, true));
                return;
            }
            if (MarkerKeys.maxSizeKey.matches(key)) {
                // Stored as a string. A non-numeric value makes parseInt throw
                // NumberFormatException.
                this.settings.maxSize = Integer.parseInt(this.settingsStore.getString(key, Integer.toString(0)));
                return;
            }
            if (MarkerKeys.showHintsKey.matches(key)) {
                // Read from the SharedPreferences passed in, not through settingsStore. It
                // defaults to true, as does the secondary flag below.
                this.settings.showHints = preferences.getBoolean(key, true);
                return;
            }
            if (MarkerKeys.secondaryFlagKey.matches(key)) {
                this.settings.secondaryFlag = preferences.getBoolean(key, true);
            }
            return;
        }
        // Reached only by the branches that did not return. They pad again with a layout refresh.
        this.setNotPadded(true);
    }

    public static void addServiceStateListener(ServiceStateListener listener) {
        // Each call adds a new entry, because WeakReference does not compare by referent.
        serviceStateListeners.add(new WeakReference<>(listener));
    }

    public static void addPluginListener(PluginListener listener) {
        pluginListeners.add(new WeakReference<>(listener));
    }

    public static void removeServiceStateListener(ServiceStateListener listener) {
        // Removes only the first entry whose referent is this listener, so a listener added twice
        // keeps one entry. Passing null matches an entry whose referent was already collected.
        WeakReference<ServiceStateListener> toBeRemoved = null;
        for (Iterator<WeakReference<ServiceStateListener>> iterator = serviceStateListeners.iterator(); iterator.hasNext(); ) {
            WeakReference<ServiceStateListener> ref = iterator.next();
            ServiceStateListener registered = ref.get();
            if (registered == listener) {
                toBeRemoved = ref;
                break;
            }
        }
        if (toBeRemoved != null)
            serviceStateListeners.remove(toBeRemoved);
    }

    public static void removePluginListener(PluginListener listener) {
        WeakReference<PluginListener> toBeRemoved = null;
        for (Iterator<WeakReference<PluginListener>> iterator = pluginListeners.iterator(); iterator.hasNext(); ) {
            WeakReference<PluginListener> ref = iterator.next();
            PluginListener registered = ref.get();
            if (registered == listener) {
                toBeRemoved = ref;
                break;
            }
        }
        if (toBeRemoved != null)
            pluginListeners.remove(toBeRemoved);
    }

    /**
     * Sends the current enabled value to every live listener. Cleared references stay in the set.
     */
    public static void notifyServiceStateListeners() {
        for (Iterator<WeakReference<ServiceStateListener>> iterator = serviceStateListeners.iterator(); iterator.hasNext(); ) {
            WeakReference<ServiceStateListener> ref = iterator.next();
            ServiceStateListener registered = ref.get();
            if (registered != null)
                registered.onServiceStateChanged(NavigationService.isEnabled());
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Listeners are notified on every call, even when the value does not change.
     */
    public static void setEnabled(boolean enabled) {
        NavigationService.enabled = enabled;
        NavigationService.notifyServiceStateListeners();
    }

    /**
     * Maps each of the four actions registered in start to a screen-state handler. Any other
     * action is ignored.
     */
    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringDecoder.decode(-27698788589743L).equals(intent.getAction())) {
                NavigationService.this.onScreenUnlocked();
            }
            else if (StringDecoder.decode(-27849112445103L).equals(intent.getAction())) {
                NavigationService.this.onUserPresent();
            }
            else if (StringDecoder.decode(-27986551398575L).equals(intent.getAction())) {
                NavigationService.this.onScreenOn();
            }
            else if (StringDecoder.decode(-28128285319343L).equals(intent.getAction())) {
                NavigationService.this.onScreenOff();
            }
        }
    };
    public final BroadcastReceiver lockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Either lock action acts only while a lock request is pending.
            if ((StringDecoder.decode(-28291494076591L).equals(intent.getAction()) || StringDecoder.decode(-28484767604911L).equals(intent.getAction()))
                    && (NavigationService.this.screenLockedFlag || NavigationService.this.keyguardPending)) {
                NavigationService.this.resetOverlayState();
            }
        }
    };
    public final BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The first action turns navigation off by writing the preference, so the listener
            // path clears the insets. A confirmation is then broadcast locally.
            if (StringDecoder.decode(-28690926035119L).equals(intent.getAction())) {
                NavigationService.this.settingsStore.threadEditor().putBoolean(MarkerKeys.navEnabled, false).apply();

                LocalBroadcastManager.getInstance(NavigationService.this.serviceContext)
                        .sendBroadcast(new Intent(StringDecoder.decode(-28703810937007L)));
            }
            else if (StringDecoder.decode(-28716695838895L).equals(intent.getAction())) {
                // While enabled and pinned, the second action unpins and pads again directly.
                // Otherwise it turns navigation on through the preference. Both paths broadcast
                // the same reply.
                if (NavigationService.this.settings.enabledFlag && NavigationService.this.settings.pinnedFlag) {
                    NavigationService.this.settings.pinnedFlag = false;
                    NavigationService.this.setNotPadded(true);
                }
                else {
                    NavigationService.this.settingsStore.threadEditor().putBoolean(MarkerKeys.navEnabled, true).apply();
                }
                LocalBroadcastManager.getInstance(NavigationService.this.serviceContext)
                        .sendBroadcast(new Intent(StringDecoder.decode(-28729580740783L)));
            }
            else if (StringDecoder.decode(-28742465642671L).equals(intent.getAction())) {
                // Plugin requests run only when the default flags pass this mask check. Otherwise
                // a pro-required message is shown.
                if (Bits.hasFlag(32800, FlagHolder.getDefault().getFlags())) {
                    try {
                        PluginRequest request = PluginRequest.fromExtras(intent.getExtras(), NavigationService.this.serviceContext);
                        // The target is looked up through findPlugin. An unknown target and
                        // malformed extras each end in their own message, not an exception.
                        SettingsListener target = NavigationService.this.findPlugin(request.getTarget().getName());
                        if (target != null)
                            request.getAction().perform(NavigationService.this.serviceContext, target);
                        else
                            NavigationService.this.showMessage(R.string.plugin_component_not_found);
                    }
                    catch (PluginDataException ignored) {
                        NavigationService.this.showMessage(R.string.invalid_plugin_data);
                    }
                }
                else {
                    NavigationService.this.showMessage(R.string.pro_required);
                }
            }
        }
    };
}
