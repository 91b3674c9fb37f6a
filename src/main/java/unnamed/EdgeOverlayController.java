/*
 * Runs one edge overlay window for a navigation service. It builds a FrameLayout window that holds
 * a handle view and a full-size animation view, and places it through abstract geometry hooks that
 * subclasses supply. Touches go to a SwipeGestureDetector, and each gesture it commits is resolved
 * to an action and run with haptic and sound feedback. Preferences drive almost everything:
 * onPreferenceKeyChanged sends each key to a field update, a layout recalculation or a window
 * rebuild, and enableOverlay replays a fixed set of keys in batch mode before it turns the
 * detector on. Double-tap moves queue single-point taps, make the window untouchable, and dispatch
 * the taps from onLayoutChange; a shared in-flight counter restores the normal flags once it falls
 * back to zero.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.pridatia.navigation.gesture.control.BackgroundDialogActivity;
import com.pridatia.navigation.gesture.control.R;
import com.pridatia.navigation.gesture.control.StartPageActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Abstract base for one bar. Subclasses supply the bar size, the base X and Y, the overlay and
 * handle sizes, and the handle margins; this class combines them with version-specific adjustment,
 * window flags and window type. It listens at once to preferences, service settings, the gesture
 * detector, foreground-app tracking, the action resolver, zones, layout changes of its own window,
 * and the soft keyboard.
 */
public abstract class EdgeOverlayController implements SharedPreferences.OnSharedPreferenceChangeListener, SettingsListener, SwipeGestureDetector.GestureHost, View.OnTouchListener, ForegroundAppTracker.ActivityListener, ActionResolver.ActionListenerInterface, ZoneListener.Callback, View.OnLayoutChangeListener, SoftKeyboardMonitor.KeyboardListener, GestureListener.Callback {
    public final NavigationService service;
    public final AppContext context;
    public final PrefsStore preferences;
    public final String prefsName;
    /**
     * Null whenever no window is attached. createOverlayWindow sets it, and removeOverlay or a
     * failed attach sets it back to null, so nearly every method checks it first.
     */
    public FrameLayout overlayLayout;
    /**
     * The visible handle inside overlayLayout. It is created once and reused across window
     * rebuilds until removeOverlay or a failed attach clears it.
     */
    public View handleView;
    public AnimatedPathView animationView;
    /**
     * Picks the haptic path in performHapticFeedback: the Vibrator service when true, the window's
     * own haptic feedback when false.
     */
    public boolean useVibration;
    public final Vibrator vibrator;
    public int vibrationDuration;
    public boolean soundEffectsEnabled;
    public boolean touchFeedbackEnabled;
    public boolean soundOnTouch;
    public boolean alwaysVisible;
    /**
     * While true, commitState only shows toasts or leaves edit mode, canApplyState and
     * isActionAllowed accept every gesture, and the window is tinted.
     */
    public boolean editMode;
    /**
     * Number of tap gestures handed to the accessibility dispatcher and not yet reported back. It
     * only changes inside synchronized (this) blocks, and reaching zero restores the window flags.
     */
    public int pendingGestureCount;
    /**
     * Read from the preference with a default of 400. enableOverlay builds the detector with the
     * value it holds at that moment, then replays the key so the detector receives the stored
     * value.
     */
    public long longPressTimeout;
    public SwipeGestureDetector gestureController;
    /**
     * Replaced in refreshGestureRegions when the number of zones changes. Any code that keeps a
     * reference to the old resolver stops receiving callbacks.
     */
    public ActionResolver actionResolver;
    /**
     * Null rather than empty when no package is excluded, so each exclusion check short-circuits
     * on the null test.
     */
    public List<String> excludedPackages;
    public final ServiceStateController edgeController;
    public final IndicatorController indicatorController;
    /**
     * True from the start of enableOverlay until removeOverlay. onLayoutChange and some rebuild
     * branches use it as their guard.
     */
    public boolean overlayActive;
    public boolean filterEnabled;
    /**
     * Half of the stored handle size, as a float. Both radius fields are handed to
     * DisplayUtils.applyElevation on every rebuild.
     */
    public float handleRadius;
    public float defaultHandleRadius;
    public NavigationMode navigationMode;
    /**
     * Starts true to match the preference default used in onPreferenceKeyChanged, so feedback on
     * actions is on before the key is replayed.
     */
    public boolean hapticOnAction = true;
    /**
     * Holds four margins by index. marginKeyA writes indices 0 and 2 and marginKeyB writes 1 and
     * 3; getMarginFor reads them by rotation value.
     */
    public final EdgeMarginStore marginStore = new EdgeMarginStore();
    public final ErrorLogger eventLogger;
    /**
     * A no-argument Handler binds to the looper of the thread that builds this controller; both
     * delayed tasks in this class run there.
     */
    public final Handler handler = new Handler();
    /**
     * Needed only for dispatchGesture, so it stays null below API 24, where queued taps are never
     * dispatched.
     */
    public final AccessibilityService.GestureResultCallback gestureCallback;
    public final Runnable clearBackgroundTask = new Runnable() {
        @Override
        public void run() {
            // Leaves the edit-mode tint in place while edit mode is on, so a highlight ending
            // during edit mode does not hide that state.
            if (overlayLayout != null && !editMode)
                overlayLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
    };
    /**
     * Tap paths waiting for dispatch. onDoubleTapMove adds to it and onLayoutChange drains it,
     * both on the same overlay window.
     */
    public final Queue<Path> pendingPaths = new LinkedList<>();

    /**
     * The preference listener is registered before the action resolver and the controllers exist,
     * so the constructor finishes all wiring before it returns.
     */
    public EdgeOverlayController(final NavigationService service, String prefsName) {
        this.service = service;
        context = service.getHostContext();
        preferences = PrefsStore.getInstance(service.getContext(), prefsName);
        this.prefsName = prefsName;
        vibrator = service.getContext().getSystemService(Vibrator.class);
        preferences.registerListener(this);
        actionResolver = createGestureHandler(preferences);
        actionResolver.addListener(this);

        edgeController = new ServiceStateController(this);
        indicatorController = new IndicatorController(this, service.getCurrentPackage());

        // Floating navigation takes precedence over the default navigation mode
        if (preferences.getBoolean(CacheKeys.floatingNavKey, false)) {
            // navigationMode is set before the write below. If that write reaches the
            // defaultNavKey branch, the branch already finds FloatingNavMode in place and returns
            // without building another mode.
            navigationMode = new FloatingNavMode(this);
            preferences.threadEditor().putBoolean(CacheKeys.defaultNavKey, false).applyChanges();
        } else if (preferences.getBoolean(CacheKeys.defaultNavKey, false)) {
            // Built only when floating navigation is off and default navigation is on; with both
            // off, navigationMode stays null.
            navigationMode = new DefaultNavMode(this).setOptionEnabled(preferences.getBoolean(CacheKeys.defaultNavOptionKey, false));
        }

        eventLogger = ErrorLogger.getInstance(context);
        // Cancelled and completed gestures both go to onGestureDispatched, so the in-flight
        // counter drops whatever the outcome.
        if (android.os.Build.VERSION.SDK_INT >= 24)
            gestureCallback = new AccessibilityService.GestureResultCallback() {
                @Override
                public void onCancelled(GestureDescription gestureDescription) {
                    onGestureDispatched(gestureDescription, false);
                }

                @Override
                public void onCompleted(GestureDescription gestureDescription) {
                    onGestureDispatched(gestureDescription, true);
                }
            };
        else gestureCallback = null;
    }

    public String getPrefsName() {
        return prefsName;
    }

    @Override
    public PrefsStore getPreferences() {
        return preferences;
    }

    /**
     * Each key is replayed with batch set to true. Most branches then skip rebuilding the window,
     * so a caller can apply many keys and rebuild once.
     */
    public final void applyPreferences(PrefKey... keys) {
        for (PrefKey key : keys) {
            refreshPreferenceKey(key, true);
        }
    }

    /**
     * Routes a single key through the same dispatcher that live preference changes use, reading
     * from the underlying SharedPreferences.
     */
    public void refreshPreferenceKey(PrefKey key, boolean batch) {
        onPreferenceKeyChanged(preferences.getPreferences(), key.getKey(), batch);
    }

    public boolean isSmallHandleEnabled() {
        return preferences.getBoolean(CacheKeys.compactModeKey, false);
    }

    @Override
    public NavigationService getService() {
        return service;
    }

    public boolean isInvertedLayout() {
        return preferences.getBoolean(CacheKeys.navigationHintKey, false);
    }

    public Context getAppContext() {
        return context.getApplicationContext();
    }

    public void detachPreferences() {
        preferences.unregisterListener(this);
        logEvent(StringDecoder.decode(-31980870983855L));
    }

    public boolean isOverlayEnabled() {
        return preferences.getBoolean(CacheKeys.overlayEnabledKey, false);
    }

    public boolean isEditModeEnabled() {
        return editMode;
    }

    public ServiceStateController getEdgeController() {
        return edgeController;
    }

    public View getOverlayLayout() {
        return overlayLayout;
    }

    public IndicatorController getIndicatorController() {
        return indicatorController;
    }

    public View getHandleView() {
        return handleView;
    }

    public AnimatedPathView getAnimationView() {
        return animationView;
    }

    /**
     * The size is the real screen size while the service reports gestures enabled, otherwise the
     * usable size. It is then reduced by the wrapper's rotation offsets. When the requested
     * orientation differs from the current one in landscape-ness, width and height are swapped.
     * For example, in portrait at 1080x2400 a request for ROTATION_90 yields GeometryParams(2400,
     * 1080, ...).
     */
    public GeometryParams getScreenBounds(int orientation) {
        Point size = service.isGestureEnabled()
                ? DisplayUtils.getRealScreenSize(getWindowManager())
                : DisplayUtils.getUsableScreenSize(getWindowManager());

        // Multiplying by -1 subtracts the offset: an X offset of 30 turns a width of 1080 into
        // 1050.
        size.x += WindowManagerWrapper.getInstance().getOffsetX(service.getRotation()) * -1;
        size.y += WindowManagerWrapper.getInstance().getOffsetY(service.getRotation()) * -1;

        return isCurrentLandscape() == isLandscape(orientation) ? new GeometryParams(size, orientation) : new GeometryParams(size.y, size.x, orientation);
    }

    public boolean isCurrentLandscape() {
        return isLandscape(getRotation());
    }

    /**
     * Only the two quarter-turn rotations count as landscape; ROTATION_0 and ROTATION_180 are
     * portrait.
     */
    public boolean isLandscape(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    public int getRotation() {
        return service.getRotation();
    }

    /**
     * A gesture counts as in progress only when a detector exists, its targets are not suspended,
     * and it is tracking a touch.
     */
    public final boolean isGestureInProgress() {
        return gestureController != null && !gestureController.getTargetStates().isSuspended() && gestureController.isTracking();
    }

    /**
     * By operator precedence this is: edge controller ready, OR (window present, not GONE, no
     * gesture in progress, AND keyboard mode equal to one particular stored value). The
     * keyboard-mode test applies only to the second alternative.
     */
    public final boolean isOverlayVisible() {
        return edgeController.isReady() || (overlayLayout != null && overlayLayout.getVisibility() != View.GONE && !isGestureInProgress()) && preferences.getString(CacheKeys.keyboardModeKey, StringDecoder.decode(-32199914315951L)).equals(StringDecoder.decode(-32208504250543L));
    }

    public WindowManager getWindowManager() {
        return service.getWindowManager();
    }

    public boolean hasOverlayPermission() {
        return DisplayUtils.canDrawOverlays(context);
    }

    /**
     * On API 31 and above this adds the controller as a display listener, or removes it while the
     * service uses its application context; on older versions it does nothing.
     */
    public final void updateGestureExclusion() {
        if (Build.VERSION.SDK_INT >= 31) {
            if (service.isUsingAppContext()) service.getDisplayController().removeListener(this);
            else service.getDisplayController().addListener(this);
        }
    }

    public boolean isOverlayActive() {
        return overlayActive;
    }

    public boolean isTouchBlockingSupported() {
        return Build.VERSION.SDK_INT >= 31 && !service.isUsingAppContext();
    }

    /**
     * Uses the same test as isTouchBlockingSupported; computeAdjustedX and computeAdjustedY pass
     * both results to the display policy.
     */
    public boolean shouldUseGestureDispatch() {
        return Build.VERSION.SDK_INT >= 31 && !service.isUsingAppContext();
    }

    public boolean canPerformAction(NavAction action) {
        return actionResolver.isAvailable(action);
    }

    @Override
    public boolean canApplyState(GestureType type, LabelPosition label, SwipeGestureDetector source) {
        // Edit mode accepts every gesture so commitState can react to it; otherwise the resolver
        // must have an action for this gesture type at this label.
        return editMode || actionResolver.hasAction(type, label);
    }

    @Override
    public boolean commitState(GestureType type, LabelPosition label, SwipeGestureDetector source) {
        // In edit mode no action runs and the method always returns true, which marks the gesture
        // as handled.
        if (editMode) {
            if (type == GestureType.TAP) {// Leave edit mode
                // Opens the start page only when the foreground package differs from one
                // particular stored value.
                if (!StringDecoder.decode(-32217094185135L).equals(service.getCurrentPackage())) {
                    context.startActivity(new Intent(context, StartPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                // Turning the overlay preference off sends overlayEnabledKey through
                // onPreferenceKeyChanged, which calls removeOverlay.
                preferences.threadEditor().putBoolean(CacheKeys.overlayEnabledKey, false).applyChanges();
                ToastUtils.showToast(context, R.string.breakout_successful);
            } else ToastUtils.showToast(context, type.getDescription(label, getBarSize(), context).concat(StringDecoder.decode(-32380302942383L)).concat(context.getString(R.string.edit_mode_enabled_toast_message)));
            return true;
        }

        // The indicator is told about the gesture before the action runs, even when the action
        // later turns out to be unavailable.
        indicatorController.onGesture(type);
        return performNavigationAction(actionResolver.getAction(type, label));
    }

    /**
     * True when at least one of the given gesture types has an action at this label, or whenever
     * edit mode is on.
     */
    public boolean isActionAllowed(LabelPosition lp, GestureType... types) {
        return editMode || actionResolver.hasAnyAction(lp, types);
    }

    public boolean isGestureBlocked(GestureType type, LabelPosition label) {
        return editMode || actionResolver.hasAction(type, label);
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onInsetStateChanged(InsetState previous, InsetState current) {
        // Inset changes shift only the window position: side 1 recomputes Y and side 2 recomputes
        // X, with no reset flag.
        updateHandleLayout(1, false);
        updateHandleLayout(2, false);
    }

    @Override
    public void onKeyboardStateChanged(SoftKeyboardMonitor monitor, boolean isShowing) {
        // Acts only in one particular keyboard mode. Targets are suspended while the keyboard
        // shows, or while the current package is excluded and filtering is on. By precedence the
        // exclusion and filter tests combine with AND before the OR.
        if (gestureController != null && preferences.getString(CacheKeys.keyboardModeKey, StringDecoder.decode(-32504856993967L)).equals(StringDecoder.decode(-32513446928559L))) {
            gestureController.getTargetStates().setSuspended(isShowing || excludedPackages != null && excludedPackages.contains(service.getCurrentPackage()) && filterEnabled);
        }

        edgeController.refreshIfReady();
    }

    @Override
    public void onGestureAction(GestureType type, LabelPosition label, NavAction action, boolean isDoubleTapDown) {
        // During the down phase of a double tap the label states are left alone, so the detector's
        // targets do not change in the middle of a gesture.
        if (!isDoubleTapDown) refreshGestureStates(label);
        service.onDisplayModeChanged(action);
    }

    @Override
    public void onActivityChanged(String packageName, String className) {
        edgeController.onActivityChanged(packageName, className);
        indicatorController.onForegroundActivityChanged();
    }

    @Override
    public void onPackageSwitched(String packageName, String className) {
        edgeController.onPackageSwitched(packageName, className);
        indicatorController.onForegroundPackageChanged(packageName, className);
        if (gestureController != null) {
            // Unlike onKeyboardStateChanged, this takes no account of the keyboard; switching
            // packages sets suspension from exclusion and the filter alone.
            gestureController.getTargetStates().setSuspended(filterEnabled && excludedPackages != null && excludedPackages.contains(packageName));
        }
    }

    @Override
    public void onActivityStarted(String packageName, String className) {
        edgeController.onActivityStarted(packageName, className);
    }

    /**
     * Used both when the window is created and when onGestureDispatched restores the flags after
     * queued taps, so both places get the same flags for the same preferences.
     */
    public int getWindowFlags() {
        // The base flags depend on topAlignKey. One keyboard mode adds a flag and still goes on
        // to the compact-mode check. The other returns early with the compact-mode flag already
        // included, so compactModeKey cannot change it.
        int flags = preferences.getBoolean(CacheKeys.topAlignKey, false) ? WindowManager.LayoutParams.FLAG_SPLIT_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        String keyboardMode = preferences.getString(CacheKeys.keyboardModeKey, StringDecoder.decode(-32461907321007L));
        if (keyboardMode.equals(StringDecoder.decode(-32479087190191L))) {
            flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        } else if (keyboardMode.equals(StringDecoder.decode(-32487677124783L))) {
            return flags | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }
        // For example, with compact mode on and topAlignKey off, the result is FLAG_NOT_FOCUSABLE
        // | FLAG_NOT_TOUCH_MODAL | FLAG_LAYOUT_IN_SCREEN.
        return preferences.getBoolean(CacheKeys.compactModeKey, false) ? flags | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN : flags;
    }

    /**
     * Passed to GestureType.getDescription when edit mode shows a gesture toast.
     */
    public abstract int getBarSize();

    @Override
    public void onDoubleTapMove(float x, float y, SwipeGestureDetector source) {
        if (overlayLayout != null && android.os.Build.VERSION.SDK_INT >= 24) {
            // A path with only a moveTo becomes a single-point stroke, which onLayoutChange
            // dispatches as a 1 ms tap at (x, y).
            Path path = new Path();
            path.moveTo(x, y);
            pendingPaths.add(path);
            // The queued taps are dispatched in onLayoutChange once the overlay no longer takes touches
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlayLayout.getLayoutParams();
            // The whole flag set is replaced, not ORed, so flags such as FLAG_LAYOUT_IN_SCREEN are
            // dropped until onGestureDispatched restores getWindowFlags. Updating the layout here
            // is what triggers onLayoutChange.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            getWindowManager().updateViewLayout(overlayLayout, params);
        }
    }

    public final void onGestureDispatched(GestureDescription gestureDescription, boolean completed) {
        // Locks on this, as onLayoutChange does, so counting and restoring cannot interleave with
        // draining the queue.
        if (overlayLayout != null) synchronized (this) {
            // Only the report that brings the count to zero restores the flags. With two taps in
            // flight, the first report leaves the window untouchable and the second restores it.
            if (--pendingGestureCount == 0) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlayLayout.getLayoutParams();
                params.flags = getWindowFlags();
                getWindowManager().updateViewLayout(overlayLayout, params);
            }
        }
    }

    public SwipeGestureDetector getGestureController() {
        return gestureController;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        // Outside touches are not consumed and are not passed to the detector.
        if (action == MotionEvent.ACTION_OUTSIDE) {
            return false;
        }

        // Long-press handling is skipped on this path; the detector gets every other event before
        // the feedback below.
        if (gestureController != null) gestureController.dispatchTouchNoLongPress(motionEvent);
        if (action == MotionEvent.ACTION_DOWN) {
            indicatorController.onTouchDown();
            if (touchFeedbackEnabled) {
                performHapticFeedback();
            }
            if (soundOnTouch) {
                try {
                    view.playSoundEffect(SoundEffectConstants.CLICK);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            indicatorController.onTouchUp();
        }

        // Every non-outside event is consumed, so nothing under the window receives it.
        return true;
    }

    public final void refreshGestureStates(LabelPosition labelPosition) {
        if (gestureController != null) {
            // A null label means every slot for the detector's current target count; otherwise
            // only the given label is refreshed.
            final LabelPosition[] labels = labelPosition == null ? LabelPosition.slotsFor(gestureController.getTargetCount()) : new LabelPosition[]{labelPosition};

            final GestureStateMap map = gestureController.getTargetStates();
            for (LabelPosition label : labels) {
                // The flag passed is the negation of isActionAllowed: true only when none of these
                // eight gesture types has an action at the label and edit mode is off.
                gestureController.setTargetSwipeable(label, !isActionAllowed(label, GestureType.SWIPE_UP, GestureType.TAP, GestureType.SWIPE_UP_AND_HOLD, GestureType.HORIZONTAL_SLIDE_AND_HOLD, GestureType.LONG_SWIPE_UP, GestureType.DOUBLE_TAP, GestureType.LONG_PRESS, GestureType.HORIZONTAL_SLIDE));
                gestureController.setTargetTouchable(label, !isActionAllowed(label, GestureType.SWIPE_UP_AND_HOLD, GestureType.HORIZONTAL_SLIDE_AND_HOLD));
                // State 3 is set only when the label is already marked, pass-through has no action
                // there, and filtering is on; otherwise it is cleared.
                map.setState(label, 3, map.hasMarkedState(label) && !isGestureBlocked(GestureType.PASS_THROUGH, label) && filterEnabled);
            }
            // Target states feed isOverlayVisible through isGestureInProgress, so registration is
            // recomputed after each change.
            refreshTouchRegistration();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        onPreferenceKeyChanged(sharedPreferences, key, false);
    }

    public void refreshIfEnabled() {
        if (isOverlayEnabled()) createOverlayWindow();
    }

    public final void refreshGestureRegions(boolean batch) {
        if (gestureController != null) {
            // One entry per zone. A single entry or none leaves the detector without a hit tester,
            // so the whole bar acts as one target.
            int[] zoneSizes = IntervalSchedule.readMinutes(preferences);
            // Example: a detector with 1 target and readMinutes returning three sizes gives true,
            // so the resolver is rebuilt below.
            boolean zoneCountChanged = gestureController.getTargetCount() != zoneSizes.length;
            gestureController.setHitTester(zoneSizes.length > 1 ? createZoneLayout(zoneSizes) : null);
            // When the zone count changes, the resolver is rebuilt from preferences. The old one
            // is unhooked first so it stops calling back, and the new one is hooked up.
            if (zoneCountChanged) {
                actionResolver.removeListener(this);
                actionResolver = createGestureHandler(preferences);
                actionResolver.addListener(this);
            }
            // Outside batch mode the window is rebuilt with the new zones, but only while the
            // overlay preference is on.
            if (!batch && isOverlayEnabled()) createOverlayWindow();
            // Batch callers such as enableOverlay always reload actions, because that path builds
            // a fresh detector; live changes reload only when the zone count changed.
            if (batch || zoneCountChanged) {
                actionResolver.loadActions(context);
                refreshGestureStates(null);
            }
        }
    }

    public EdgeOverlayController applyOverlayState() {
        boolean enabled = preferences.getBoolean(CacheKeys.overlayEnabledKey, false);
        // With mirroring on, the enabled flag must equal the screen-on state. When it does not,
        // the corrected value is written and the method returns, leaving the listener to apply it.
        // Example: enabled true with the screen off writes false.
        if (preferences.getBoolean(CacheKeys.mirrorNavKey, false) && enabled != getService().isScreenOn()) {
            preferences.threadEditor().putBoolean(CacheKeys.overlayEnabledKey, !enabled).applyChanges();
            return this;
        }
        // Otherwise the current value is replayed in batch mode, which calls enableOverlay or
        // removeOverlay.
        refreshPreferenceKey(CacheKeys.overlayEnabledKey, true);
        return this;
    }

    /**
     * The first matching branch wins, so exact key checks come before the prefix checks. Keys that
     * match nothing go to the action resolver. When batch is true most branches skip rebuilding
     * the window, and the margin branches return before relaying out.
     */
    public void onPreferenceKeyChanged(SharedPreferences sp, String key, boolean batch) {
        if (CacheKeys.handleSizeKey.matches(key)) {
            // The stored value is a diameter: 20 gives a radius of 10.0, used both as the current
            // and the default radius.
            float radius = preferences.getInt(key, 0) / 2.0F;
            handleRadius = radius;
            defaultHandleRadius = radius;
            // handleView is null before the first window exists, so enableOverlay replays this key
            // only after createOverlayWindow.
            DisplayUtils.applyElevation(handleView, radius, radius);
        } else if (CacheKeys.gestureConfigKey.matches(key) || CacheKeys.matchesAny(key, CacheKeys.distanceKey1, CacheKeys.distanceKey2, CacheKeys.distanceKey3, CacheKeys.distanceKey4)) {
            indicatorController.updateConfig(service.getCurrentPackage());
        } else if (CacheKeys.alwaysVisibleKey.matches(key)) {
            alwaysVisible = preferences.getBoolean(key, false);
        } else if (CacheKeys.slotsKey.matches(key)) {
            refreshGestureRegions(batch);
        } else if (CacheKeys.longPressTimeoutKey.matches(key)) {
            // The setter runs only when a detector exists; otherwise the value waits in the field
            // for the next detector.
            longPressTimeout = preferences.getInt(CacheKeys.longPressTimeoutKey, 400);
            if (gestureController != null) gestureController.setLongPressTimeout(longPressTimeout);
        } else if (CacheKeys.indicatorAnimationTimeKey.matches(key)) {
            indicatorController.setAnimationTime(preferences.getInt(key, 0));
        } else if (CacheKeys.clickAnimationKey.matches(key)) {
            indicatorController.setClickAnimation(preferences.getBoolean(key, false));
            // Unlike most rebuild branches, this one checks isOverlayActive rather than the
            // enabled preference.
            if (!batch && isOverlayActive()) createOverlayWindow();
        } else if (CacheKeys.defaultNavOptionKey.matches(key)) {
            if (navigationMode instanceof DefaultNavMode)
                ((DefaultNavMode) navigationMode).setOptionEnabled(preferences.getBoolean(key, false));
        } else if (CacheKeys.indicatorAppSwitchTimeKey.matches(key)) {
            indicatorController.setAppSwitchShowTime(preferences.getInt(key, 0));
        } else if (CacheKeys.indicatorTouchTimeKey.matches(key)) {
            indicatorController.setTouchShowTime(preferences.getInt(key, 0));
        } else if (CacheKeys.indicatorRotationTimeKey.matches(key)) {
            indicatorController.setRotationShowTime(preferences.getInt(key, 0));
        } else if (CacheKeys.indicatorHiddenKey.matches(key)) {
            indicatorController.setHiddenForGood(preferences.getBoolean(key, false));
        } else if (key.startsWith(CacheKeys.SENSITIVITY_PREFIX)) {
            if (gestureController != null) gestureController.applyDistances(key);
        } else if (key.startsWith(CacheKeys.TOLERANCE_PREFIX)) {
            if (gestureController != null) gestureController.applyFlingThresholds(key);
        } else if (CacheKeys.matchesAny(key, CacheKeys.overlayTypeKey, CacheKeys.topAlignKey, CacheKeys.compactModeKey, CacheKeys.navigationHintKey)) {
            if (!batch && isOverlayEnabled()) createOverlayWindow();
        } else if (CacheKeys.keyboardModeKey.matches(key)) {
            if (!batch && isOverlayEnabled()) createOverlayWindow();
            // If the keyboard mode equals the compared value while the service is not connected, it is
            // rewritten to another value. That write comes back through this branch, which then
            // refreshes registration.
            if (preferences.getString(CacheKeys.keyboardModeKey, StringDecoder.decode(-32148374708399L)).equals(StringDecoder.decode(-32156964642991L)) && !service.isServiceRunning()) {
                preferences.threadEditor().putString(CacheKeys.keyboardModeKey, StringDecoder.decode(-32165554577583L)).applyChanges();
            } else {
                refreshTouchRegistration();
            }
        } else if (CacheKeys.longPressSwipeKey.matches(key)) {
            if (gestureController != null)
                gestureController.setLongPressSwipeEnabled(preferences.getBoolean(key, false));
        } else if (CacheKeys.modeKey.matches(key)) {
            // The stored string must parse as an integer, otherwise parseInt throws
            // NumberFormatException.
            if (gestureController != null)
                gestureController.setMode(Integer.parseInt(preferences.getString(key, StringDecoder.decode(-32174144512175L))));
        } else if (CacheKeys.hapticOnActionKey.matches(key)) {
            hapticOnAction = preferences.getBoolean(key, true);
        } else if (CacheKeys.vibrationDurationKey.matches(key)) {
            // Milliseconds, 25 by default, used by both Vibrator paths in performHapticFeedback.
            vibrationDuration = preferences.getInt(key, 25);
        } else if (CacheKeys.soundEffectsKey.matches(key)) {
            soundEffectsEnabled = preferences.getBoolean(key, false);
        } else if (key.equals(CacheKeys.side1KeyA.getKey()) || key.equals(CacheKeys.side1KeyB.getKey())) {
            updateHandleLayout(1, !batch);
        } else if (key.equals(CacheKeys.side2KeyA.getKey()) || key.equals(CacheKeys.side2KeyB.getKey())) {
            updateHandleLayout(2, !batch);
        } else if (key.equals(CacheKeys.side3KeyA.getKey()) || key.equals(CacheKeys.side3KeyB.getKey())) {
            updateHandleLayout(3, !batch);
        } else if (key.equals(CacheKeys.side4KeyA.getKey()) || key.equals(CacheKeys.side4KeyB.getKey())) {
            updateHandleLayout(4, !batch);
        } else if (key.equals(CacheKeys.side5KeyA.getKey()) || key.equals(CacheKeys.side5KeyB.getKey())) {
            updateHandleMargins(1, !batch);
        } else if (key.equals(CacheKeys.side6KeyA.getKey()) || key.equals(CacheKeys.side6KeyB.getKey())) {
            updateHandleMargins(2, !batch);
        } else if (key.equals(CacheKeys.side7KeyA.getKey()) || key.equals(CacheKeys.side7KeyB.getKey())) {
            updateHandleMargins(3, !batch);
        } else if (key.equals(CacheKeys.side8KeyA.getKey()) || key.equals(CacheKeys.side8KeyB.getKey())) {
            updateHandleMargins(4, !batch);
        } else if (CacheKeys.overlayEnabledKey.matches(key)) {
            // This single branch turns the whole overlay on or off; enableOverlay rebuilds the
            // detector and the window from scratch.
            if (preferences.getBoolean(CacheKeys.overlayEnabledKey, false)) enableOverlay();
            else removeOverlay();
        } else if (CacheKeys.editModeKey.matches(key)) {
            editMode = preferences.getBoolean(CacheKeys.editModeKey, false);
            // Entering edit mode clears the hidden flag, so the tinted window can be seen.
            if (editMode)
                preferences.threadEditor().putBoolean(CacheKeys.overlayHiddenKey, false).applyChanges();
            if (!batch && isOverlayEnabled()) {
                createOverlayWindow();
                refreshGestureStates(null);
            }
        } else if (CacheKeys.touchFeedbackKey.matches(key)) {
            touchFeedbackEnabled = preferences.getBoolean(CacheKeys.touchFeedbackKey, false);
        } else if (CacheKeys.blockedPackagesKey.matches(key)) {
            edgeController.setBlockedPackages(preferences.getStringSetOrEmpty(CacheKeys.blockedPackagesKey));
        } else if (CacheKeys.soundOnTouchKey.matches(key)) {
            soundOnTouch = preferences.getBoolean(CacheKeys.soundOnTouchKey, false);
        } else if (CacheKeys.overlayHiddenKey.matches(key)) {
            final boolean hidden = preferences.getBoolean(CacheKeys.overlayHiddenKey, false);
            // Visibility changes only when alwaysVisible is set or the service's screen state
            // equals 3; otherwise the stored flag waits for the next createOverlayWindow.
            if (overlayLayout != null && (alwaysVisible || NavigationService.getScreenState() == 3)) {
                overlayLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
                onVisibilityChanged(overlayLayout.getVisibility());
            }
        } else if (CacheKeys.marginKeyA.matches(key)) {
            // Example: a stored "12" sets margins 0 and 2 to 12; then, unless batching, the window
            // is resized on sides 3 and 4 and the edge controller updates.
            final int margin = Integer.parseInt(preferences.getString(CacheKeys.marginKeyA, String.valueOf(0)));
            marginStore.setMargin(0, margin);
            marginStore.setMargin(2, margin);
            if (batch) return;
            updateHandleLayout(3, false);
            updateHandleLayout(4, false);
            edgeController.update();
        } else if (CacheKeys.marginKeyB.matches(key)) {
            final int margin = Integer.parseInt(preferences.getString(CacheKeys.marginKeyB, String.valueOf(0)));
            marginStore.setMargin(1, margin);
            marginStore.setMargin(3, margin);
            if (batch) return;
            updateHandleLayout(3, false);
            updateHandleLayout(4, false);
            edgeController.update();
        } else if (CacheKeys.packageChangeKey.matches(key)) {
            indicatorController.updatePackageConfig(service.getCurrentPackage());
        } else if (CacheKeys.edgeEnabledKey.matches(key)) {
            edgeController.setEnabled(preferences.getBoolean(CacheKeys.edgeEnabledKey, false));
        } else if (CacheKeys.matchesAny(key, CacheKeys.defaultNavKey, CacheKeys.floatingNavKey)) {
            // The resulting mode: both keys set clears the default key and returns, and that write
            // comes back through this branch; floating only gives FloatingNavMode; neither gives
            // null; default only gives DefaultNavMode. An unchanged mode returns early, so the
            // detector keeps its listener.
            boolean isFloating = preferences.getBoolean(CacheKeys.floatingNavKey, false);
            boolean enableDefaultNav = preferences.getBoolean(CacheKeys.defaultNavKey, false);
            NavigationMode newMode;
            if (isFloating) {
                if (enableDefaultNav) {
                    preferences.threadEditor().putBoolean(CacheKeys.defaultNavKey, false).applyChanges();
                    return;
                } else if (navigationMode instanceof FloatingNavMode) return;
                else newMode = new FloatingNavMode(this);
            } else if (!enableDefaultNav) {
                if (navigationMode == null) return;
                newMode = null;
            } else if (navigationMode instanceof DefaultNavMode) return;
            else newMode = new DefaultNavMode(this).setOptionEnabled(preferences.getBoolean(CacheKeys.defaultNavOptionKey, false));
            navigationMode = newMode;
            if (gestureController != null) gestureController.setGestureListener(navigationMode);
            if (isOverlayActive() && !batch) createOverlayWindow();
        } else if (CacheKeys.filterEnabledKey.matches(key)) {
            // Returns before reading the preference, so filterEnabled keeps its previous value
            // while the service is not running or no detector exists.
            if (!getService().isServiceRunning() || gestureController == null) return;
            filterEnabled = preferences.getBoolean(CacheKeys.filterEnabledKey, false);
            final GestureStateMap map = gestureController.getTargetStates();
            for (LabelPosition label : LabelPosition.slotsFor(gestureController.getTargetCount()))
                map.setState(label, 3, map.hasMarkedState(label) && !isGestureBlocked(GestureType.PASS_THROUGH, label) && filterEnabled);
            refreshTouchRegistration();
        } else if (CacheKeys.excludedPackagesKey.matches(key)) {
            final HashSet<String> excludePackages = preferences.getStringSetOrEmpty(CacheKeys.excludedPackagesKey);
            // An empty set becomes null, so later exclusion tests stop at the null check.
            if (!excludePackages.isEmpty()) excludedPackages = new ArrayList<>(excludePackages);
            else excludedPackages = null;
        } else if (CacheKeys.mirrorNavKey.matches(key)) {
            // Turning mirroring on writes the screen-on state into the enabled flag; turning it
            // off writes nothing.
            if (preferences.getBoolean(CacheKeys.mirrorNavKey, false))
                preferences.threadEditor().putBoolean(CacheKeys.overlayEnabledKey, getService().isScreenOn()).applyChanges();
        } else if (CacheKeys.useVibrationKey.matches(key)) {
            useVibration = preferences.getBoolean(key, true);
        } else if (CacheKeys.activeKey.matches(key)) {
            edgeController.setActive(preferences.getBoolean(key, false));
            // Registration is refreshed only for live changes; enableOverlay calls
            // refreshTouchRegistration itself after its replay.
            if (!batch) refreshTouchRegistration();
        } else if (CacheKeys.animationColorKey.matches(key)) {
            if (animationView != null) animationView.setAnimationColor(preferences.getInt(CacheKeys.animationColorKey, Color.BLACK));
        } else {
            actionResolver.onPreferenceChanged(key, context);
        }
    }

    /**
     * Registers with the overlay controller while isOverlayVisible holds and unregisters
     * otherwise; both calls can repeat.
     */
    public final void refreshTouchRegistration() {
        if (isOverlayVisible()) service.getOverlayController().addListener(this);
        else service.getOverlayController().removeListener(this);
    }

    public void updateHandleLayout(final int side, final boolean needsReset) {
        // Does nothing until a window and a handle exist, so margin and side keys replayed before
        // the first window are ignored here.
        if (overlayLayout == null || handleView == null) return;
        final GeometryParams params = getScreenBounds(getRotation());
        final WindowManager.LayoutParams overlayLp = (WindowManager.LayoutParams) overlayLayout.getLayoutParams();
        final FrameLayout.LayoutParams handleLp = (FrameLayout.LayoutParams) handleView.getLayoutParams();
        final int gravity = getGravity();
        // Gravity is reapplied for every side, because the adjusted X and Y below depend on it.
        overlayLp.gravity = gravity;
        if (side == 1) {// Position change
            overlayLp.y = computeAdjustedY(overlayLp.height, params, gravity, overlayLp.flags);
        } else if (side == 2) {// Position change
            overlayLp.x = computeAdjustedX(overlayLp.width, params, gravity);
        } else if (side == 3) {
            // Width must be set before X, because computeAdjustedX takes the new width; the handle
            // width and left margin then follow from it.
            overlayLp.width = computeOverlayWidth(params);
            overlayLp.x = computeAdjustedX(overlayLp.width, params, overlayLp.gravity);
            handleLp.width = computeHandleWidth(overlayLp.width, params.rotation);
            handleLp.leftMargin = computeLeftMargin(overlayLp.width, handleLp.width, getRotation());
        } else if (side == 4) {
            // As on side 3: height first, then Y, then the handle height and bottom margin that
            // depend on it.
            overlayLp.height = computeOverlayHeight(params);
            overlayLp.y = computeAdjustedY(overlayLp.height, params, overlayLp.gravity, overlayLp.flags);
            handleLp.height = computeHandleHeight(overlayLp.height, params.rotation);
            handleLp.bottomMargin = computeBottomMargin(overlayLp.height, handleLp.height, getRotation());
        }
        // The window is updated before the handle's params, and the subclass hooks run last so
        // they see both final layouts.
        getWindowManager().updateViewLayout(overlayLayout, overlayLp);
        handleView.setLayoutParams(handleLp);
        onSideLayoutChanged(side, needsReset);
        onOverlayBoundsChanged(overlayLp.x, overlayLp.y, overlayLp.width, overlayLp.height, overlayLp.gravity);
    }

    /**
     * Changes only the handle inside the window; the window's own size and position stay as they
     * are.
     */
    public void updateHandleMargins(final int side, final boolean needsReset) {
        if (overlayLayout == null || handleView == null) return;
        final WindowManager.LayoutParams overlayLp = (WindowManager.LayoutParams) overlayLayout.getLayoutParams();
        final FrameLayout.LayoutParams handleLp = (FrameLayout.LayoutParams) handleView.getLayoutParams();
        if (side == 1) {
            handleLp.bottomMargin = computeBottomMargin(overlayLp.height, handleLp.height, getRotation());
        } else if (side == 2) {
            handleLp.leftMargin = computeLeftMargin(overlayLp.width, handleLp.width, getRotation());
        } else if (side == 3) {// Handle size change
            handleLp.width = computeHandleWidth(overlayLp.width, getRotation());
            handleLp.leftMargin = computeLeftMargin(overlayLp.width, handleLp.width, getRotation());
        } else if (side == 4) {// Handle size change
            handleLp.height = computeHandleHeight(overlayLp.height, getRotation());
            handleLp.bottomMargin = computeBottomMargin(overlayLp.height, handleLp.height, getRotation());
        }
        handleView.setLayoutParams(handleLp);
        onSideSizeChanged(side, needsReset);
    }

    public void onVisibilityChanged(int visibility) {
        refreshTouchRegistration();
        // The overlay-controller registration is refreshed before subclasses hear of the change.
        onVisibilityChanged(visibility, visibility == View.VISIBLE);
    }

    public final void performHapticFeedback() {
        if (useVibration) {
            final Vibrator vibrator = this.vibrator;
            if (vibrator != null) try {
                // Below API 26 the duration-only vibrate call is used; from 26 a one-shot effect
                // with default amplitude is used. Any failure is caught and printed, so a vibrator
                // problem never breaks a gesture.
                if (android.os.Build.VERSION.SDK_INT < 26) {
                    vibrator.vibrate(vibrationDuration);
                } else {
                    vibrator.vibrate(VibrationEffect.createOneShot(vibrationDuration, VibrationEffect.DEFAULT_AMPLITUDE));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (overlayLayout != null) {
            // Without vibration, the window's own haptic feedback runs with
            // FLAG_IGNORE_GLOBAL_SETTING, so the system haptic setting does not suppress it.
            overlayLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public final boolean performNavigationAction(NavAction action) {
        // NONE returns false before any feedback, so an unmapped gesture gives no vibration or
        // sound.
        if (action == ActionCatalog.NONE) {
            return false;
        }
        // Feedback comes before the checks below, so an action that is blocked by SDK level,
        // license or permissions still gives feedback.
        if (hapticOnAction) {
            performHapticFeedback();
        }
        if (soundEffectsEnabled && overlayLayout != null) {
            overlayLayout.playSoundEffect(SoundEffectConstants.CLICK);
        }
        if (action.getMinSdk() > Build.VERSION.SDK_INT) {
            ToastUtils.showToast(context, context.getString(R.string.action_not_available_sdk, action.getLabel(context)));
            // Returns true, so the gesture counts as handled even though the action did not run.
            return true;
        }
        if (action.requiresLicense()) {
            // Adds and removes fixed bit masks on the default flag holder, then tests another
            // mask; a failed test shows a toast, reports, and stops.
            FlagHolder status = FlagHolder.getDefault();
            status.addFlags(1056768);
            status.removeFlags(4112);
            if (!Bits.hasFlag(48, status.getFlags())) {
                ToastUtils.showLongToast(context, R.string.message_license_check_failed_service);
                Reporter.check(context, false);
                return true;
            }
        }
        String[] missingPermissions = action.getMissingPermissions(context);
        SettingRequest[] requiredSettings;
        try {
            // An UnsupportedOperationException here ends the call with an error toast and a true
            // result.
            requiredSettings = action.getRequiredSettings(context);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
            ToastUtils.showLongToast(context, R.string.tasker_perm_error_short);
            return true;
        }
        // Missing permissions are asked for before required settings, and a dialog is shown for
        // only one of the two per call.
        if (missingPermissions.length > 0) {
            context.startActivity(new Intent(context, BackgroundDialogActivity.class)
                    .putExtra(StringDecoder.decode(-24683721547951L), missingPermissions).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (requiredSettings.length > 0) {
            context.startActivity(new Intent(context, BackgroundDialogActivity.class)
                    .putExtra(StringDecoder.decode(-25422455922863L), requiredSettings).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (!action.perform(context, this)) {
            return false;
        }
        if (action.requiresLicense()) {
            Reporter.check(context, false);
        }
        return true;
    }

    public int getRotatedMargin() {
        return getMarginFor(getRotation());
    }

    public int getCurrentNavBarPosition() {
        // Passes the rotation as the argument of convertDpToPx, which forwards it to
        // DisplayUtils.getNavBarPosition.
        return convertDpToPx(getRotation());
    }

    /**
     * Gravity must be set before X and Y, because both adjusted values read it, and Y also reads
     * the window flags.
     */
    public final WindowManager.LayoutParams createLayoutParams() {
        final GeometryParams params = getScreenBounds(getRotation());
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                computeOverlayWidth(params),
                computeOverlayHeight(params),
                getWindowType(),
                getWindowFlags(),
                PixelFormat.TRANSLUCENT);
        layoutParams.gravity = getGravity();
        layoutParams.x = computeAdjustedX(layoutParams.width, params, layoutParams.gravity);
        layoutParams.y = computeAdjustedY(layoutParams.height, params, layoutParams.gravity, layoutParams.flags);
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        if (!service.isUsingAppContext() && Build.VERSION.SDK_INT >= 31) {
            // From API 31, unless the app context is in use, fitting insets is turned off so the
            // system does not shift the window.
            layoutParams.setFitInsetsTypes(0);
        }
        return layoutParams;
    }

    /**
     * The rotation value doubles as the margin index, so the four rotations read indices 0 to 3 of
     * marginStore.
     */
    public int getMarginFor(int dest) {
        return marginStore.getMargin(dest);
    }

    public int convertDpToPx(int dpValue) {
        return DisplayUtils.getNavBarPosition(dpValue, context);
    }

    /**
     * The base bottom-start gravity. Overriding it changes how updateHandleLayout and
     * createLayoutParams place the window, and how moveOverlayBy reads X and Y.
     */
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.START;
    }

    public final int getWindowType() {
        int sdk = android.os.Build.VERSION.SDK_INT;
        int type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        // Above API 21 the accessibility overlay type is chosen when one of three conditions
        // holds, the app context is not in use, and the overlay-type preference is on. Otherwise
        // API 26 and above uses TYPE_APPLICATION_OVERLAY, and 22 to 25 keep TYPE_PRIORITY_PHONE.
        if (sdk > 21) {
            if ((service.isNavigationEnabled() && !service.isOverlayPinned() || !service.getPreferences().getBoolean(CacheKeys.serviceOverlayKey, false)
                    || preferences.getString(CacheKeys.keyboardModeKey, StringDecoder.decode(-32522036863151L)).equals(StringDecoder.decode(-32530626797743L))) && !service.isUsingAppContext()
                    && preferences.getBoolean(CacheKeys.overlayTypeKey, true)) {
                type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
            } else if (sdk > 25) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            return type;
        }
        // At API 21 and below, TYPE_PHONE is used when the overlay-type preference is off, and
        // TYPE_PRIORITY_PHONE otherwise.
        return !preferences.getBoolean(CacheKeys.overlayTypeKey, true) ? WindowManager.LayoutParams.TYPE_PHONE : type;
    }

    public void reattachOverlay() {
        createOverlayWindow();
    }

    public void rebuildOverlay() {
        createOverlayWindow();
    }

    /**
     * The overlay is removed first because removeOverlay writes overlayHiddenKey while the
     * listener is still registered.
     */
    public void removeAndDisable() {
        removeOverlay();
        detachPreferences();
    }

    @Override
    public void onWindowChanged(int mWidth, int mHeight) {
        // The navigation mode is reset before the relayout, so it measures against the new window
        // size.
        if (navigationMode != null) navigationMode.reset();
        updateHandleLayout(3, false);
        updateHandleLayout(4, false);
        if (gestureController != null) gestureController.resetConfig();
        edgeController.update();
        indicatorController.onWindowChanged(mHeight, mWidth);
    }

    @Override
    public void onDisplayChanged() {
        // A display change resizes both axes and resets the detector, but leaves the navigation
        // mode, the edge controller and the indicator alone.
        updateHandleLayout(3, false);
        updateHandleLayout(4, false);
        if (gestureController != null) gestureController.resetConfig();
    }

    @Override
    @TargetApi(24)
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Ignores layout changes of any other view, as well as those while the overlay is inactive
        // or the service is not running.
        if (!isOverlayActive() || v != overlayLayout || !service.isServiceRunning()) {
            return;
        }
        synchronized (this) {
            // Queued taps are only dispatched while the overlay lets touches through
            if (Bits.hasFlag(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, ((WindowManager.LayoutParams) overlayLayout.getLayoutParams()).flags)) {
                try {
                    while (!pendingPaths.isEmpty()) {
                        // The counter rises before each dispatch, so a report that arrives quickly
                        // cannot bring it to zero while taps are still queued.
                        ++pendingGestureCount;
                        // Each stroke starts at 0 ms and lasts 1 ms, so a one-point path acts as a
                        // tap.
                        context.dispatchGesture(new GestureDescription.Builder().addStroke(new GestureDescription.StrokeDescription(pendingPaths.remove(), 0L, 1L)).build(), gestureCallback, null);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    // On failure the rest of the queue is dropped and onGestureDispatched runs
                    // once, to account for the dispatch that was counted but did not start.
                    pendingPaths.clear();
                    onGestureDispatched(null, false);
                }
            }
        }
    }

    public void onOverlayBoundsChanged(int startX, int startY, int width, int height, int gravity) {
        // Only the floating mode follows the window size; other modes ignore it.
        if (navigationMode instanceof FloatingNavMode)
            ((FloatingNavMode) navigationMode).setSize(width, height);
    }

    public void highlightOverlay(long duration) {
        if (overlayLayout != null) {
            overlayLayout.setBackgroundColor(context.getResources().getColor(R.color.blue_grey));
            // Cancelling first means only the latest call's duration applies: highlighting for
            // 2000 and then for 500 clears after 500.
            handler.removeCallbacks(clearBackgroundTask);
            handler.postDelayed(clearBackgroundTask, duration);
        }
    }

    /**
     * The status bar height. computeAdjustedY adds it below API 31 for top-aligned windows laid
     * out in screen.
     */
    public int getInsetOffset() {
        return service.getStatusBarHeight();
    }

    public void moveOverlayBy(int x, int y) {
        if (overlayLayout != null) {
            final WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlayLayout.getLayoutParams();
            // With END gravity X counts from the right edge, so the delta is subtracted to move
            // the same way on screen.
            if (x != 0)
                params.x = Bits.hasFlag(Gravity.END, params.gravity) ? params.x - x : params.x + x;
            // With TOP gravity the delta is subtracted, and with the default bottom gravity it is
            // added. For example, y 50 plus 10 gives 60, which raises the window by 10.
            if (y != 0)
                params.y = Bits.hasFlag(Gravity.TOP, params.gravity) ? params.y - y : params.y + y;
            getWindowManager().updateViewLayout(overlayLayout, params);
        }
    }

    public void setOverlayPosition(int x, int y) {
        if (overlayLayout != null) {
            final WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlayLayout.getLayoutParams();
            params.x = x;
            params.y = y;
            getWindowManager().updateViewLayout(overlayLayout, params);
        }
    }

    public void enableOverlay() {
        // Marked active before anything else, so the batch branches that check isOverlayActive
        // already see true.
        overlayActive = true;
        // Edit mode is read first, so the window background and the gesture states below reflect
        // it.
        refreshPreferenceKey(CacheKeys.editModeKey, true);
        // The detector is built before the regions, margins and window, because those steps
        // configure it, and the replay further down depends on it.
        gestureController = new SwipeGestureDetector(this, longPressTimeout).setGestureListener(navigationMode);
        refreshGestureRegions(true);

        // Margins are stored without relayout, which is safe because the window does not exist
        // yet; createLayoutParams reads them on attach.
        applyPreferences(CacheKeys.marginKeyB, CacheKeys.marginKeyA);

        edgeController.setBlockedPackages(preferences.getStringSetOrEmpty(CacheKeys.blockedPackagesKey)).setEnabled(preferences.getBoolean(CacheKeys.edgeEnabledKey, false)).refresh();

        // The window is created here so that the keys replayed next, such as the handle size, find
        // a handle view to update.
        createOverlayWindow();

        applyPreferences(CacheKeys.longPressTimeoutKey, CacheKeys.activeKey, CacheKeys.handleSizeKey,
                CacheKeys.indicatorAnimationTimeKey, CacheKeys.gestureConfigKey, CacheKeys.indicatorAppSwitchTimeKey,
                CacheKeys.indicatorTouchTimeKey, CacheKeys.indicatorRotationTimeKey, CacheKeys.indicatorHiddenKey,
                CacheKeys.clickAnimationKey, CacheKeys.soundEffectsKey, CacheKeys.hapticOnActionKey,
                CacheKeys.filterEnabledKey, CacheKeys.useVibrationKey, CacheKeys.touchFeedbackKey,
                CacheKeys.vibrationDurationKey, CacheKeys.excludedPackagesKey, CacheKeys.soundOnTouchKey,
                CacheKeys.longPressSwipeKey, CacheKeys.alwaysVisibleKey, CacheKeys.modeKey);
        // The detector is turned on only after every key has been replayed, so it never runs with
        // partial settings.
        gestureController.enable();

        refreshTouchRegistration();
        updateGestureExclusion();
        logEvent(StringDecoder.decode(-31916446474415L));
    }

    public void removeOverlay() {
        overlayActive = false;
        // The detector is dropped before the window goes, so isGestureInProgress and isTouched
        // return false from now on.
        gestureController = null;
        final WindowManager wm = getWindowManager();
        if (overlayLayout != null) {
            overlayLayout.removeOnLayoutChangeListener(this);
            overlayLayout.removeAllViews();
            try {
                // removeViewImmediate detaches at once. An IllegalArgumentException, thrown when
                // the view is not attached, is printed and ignored.
                wm.removeViewImmediate(overlayLayout);
                logEvent(StringDecoder.decode(-31937921310895L));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        handleView = null;
        animationView = null;
        overlayLayout = null;

        // The hidden flag is reset, so the next enable starts with a visible window.
        preferences.threadEditor().putBoolean(CacheKeys.overlayHiddenKey, false).applyChanges();

        service.getOverlayController().removeListener(this);
        if (Build.VERSION.SDK_INT >= 31)
            service.getDisplayController().removeListener(this);
        logEvent(StringDecoder.decode(-31959396147375L));
    }

    public void hideOverlay() {
        // alwaysVisible keeps the window shown; hiding uses GONE, which isOverlayVisible treats as
        // not visible.
        if (!alwaysVisible && overlayLayout != null) overlayLayout.setVisibility(View.GONE);
    }

    public void showOverlay() {
        // The stored hidden flag wins over this call, so a window the user hid stays hidden.
        if (overlayLayout != null && !preferences.getBoolean(CacheKeys.overlayHiddenKey, false))
            overlayLayout.setVisibility(View.VISIBLE);
    }

    // Writes an event for this overlay to the event log
    public final void logEvent(final String event) {
        eventLogger.log(event, getPrefsName());
    }

    public abstract int computeBaseY(int overlayHeight, GeometryParams geometry, int gravity);

    public abstract int computeBaseX(int overlayWidth, GeometryParams geometry, int gravity);

    public void onSideLayoutChanged(int side, boolean needsReset) {
    }

    public void onSideSizeChanged(int side, boolean needsReset) {
    }

    public abstract int computeOverlayHeight(GeometryParams geometry);

    public abstract int computeOverlayWidth(GeometryParams geometry);

    public abstract int computeHandleWidth(int overlayWidth, int rotation);

    public abstract int computeLeftMargin(int overlayWidth, int handleWidth, int rotation);

    public abstract int computeHandleHeight(int overlayHeight, int rotation);

    public abstract int computeBottomMargin(int overlayHeight, int handleHeight, int rotation);

    public final int computeAdjustedX(int overlayWidth, GeometryParams geometry, int gravity) {
        int baseX = computeBaseX(overlayWidth, geometry, gravity);
        if (Build.VERSION.SDK_INT >= 31) {
            // From API 31 the display policy adjusts X from the base value, the gravity, and two
            // flags built from the gesture-dispatch, compact-handle, touch-blocking and
            // inverted-layout tests.
            return getService().getDisplayController().getPolicy().adjustX(baseX, gravity, shouldUseGestureDispatch() && !isSmallHandleEnabled(), isTouchBlockingSupported() && !isInvertedLayout());
        }
        return baseX;
    }

    public final int computeAdjustedY(int overlayHeight, GeometryParams geometry, int gravity, int flags) {
        int baseY = computeBaseY(overlayHeight, geometry, gravity);
        if (Build.VERSION.SDK_INT >= 31) {
            return getService().getDisplayController().getPolicy().adjustY(baseY, gravity, shouldUseGestureDispatch() && !isSmallHandleEnabled(), isTouchBlockingSupported() && !isInvertedLayout());
        }
        // Below API 31, a top-aligned window laid out in screen is pushed down by the status bar
        // height: a baseY of 0 with a 63 px bar gives 63.
        return Bits.hasFlag(Gravity.TOP, gravity) && Bits.hasFlag(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                flags) ? baseY + getInsetOffset() : baseY;
    }

    public final void createOverlayWindow() {
        // Runs before the window is attached, so display-listener registration matches the current
        // context mode.
        updateGestureExclusion();

        if (navigationMode != null) navigationMode.reset();

        // The FrameLayout and its listeners are created once. A later rebuild detaches and empties
        // the same layout instead, so the listeners are not added twice.
        if (overlayLayout == null) {
            overlayLayout = new FrameLayout(context);
            overlayLayout.setClickable(false);
            overlayLayout.setOnTouchListener(this);
            overlayLayout.addOnLayoutChangeListener(this);
        } else {
            overlayLayout.removeAllViews();
            try {
                // A layout that was never attached makes removeView throw
                // IllegalArgumentException, which is printed and ignored.
                getWindowManager().removeView(overlayLayout);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        overlayLayout.setBackgroundColor(!editMode ? Resources.getSystem().getColor(android.R.color.transparent) : context.getResources().getColor(R.color.blue_grey));

        final WindowManager.LayoutParams overlayLayoutParams = createLayoutParams();

        try {
            getWindowManager().addView(overlayLayout, overlayLayoutParams);
            // The handle and animation views outlive rebuilds, so state such as the animation
            // color survives; only their layout params are renewed.
            if (handleView == null) {
                handleView = new View(context);
                handleView.setClickable(false);
                handleView.setBackground(context.getResources().getDrawable(R.drawable.shape));
            }
            handleView.setLayoutParams(createHandleLayoutParams(overlayLayoutParams));
            DisplayUtils.applyElevation(handleView, handleRadius, defaultHandleRadius);
            overlayLayout.addView(handleView);
            if (animationView == null) {
                animationView = new AnimatedPathView(context);
                animationView.setAnimationColor(preferences.getInt(CacheKeys.animationColorKey, Color.BLACK));
            }
            final FrameLayout.LayoutParams animationLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            animationView.setLayoutParams(animationLp);
            overlayLayout.addView(animationView);
            // The window starts visible when the service's screen state equals 3 or alwaysVisible
            // is set, and only if the user has not hidden it.
            boolean show = NavigationService.getScreenState() == 3 || alwaysVisible;
            overlayLayout.setVisibility(show && !preferences.getBoolean(CacheKeys.overlayHiddenKey, false) ? View.VISIBLE : View.GONE);
            indicatorController.onOverlayAttached();
            onOverlayBoundsChanged(overlayLayoutParams.x, overlayLayoutParams.y, overlayLayoutParams.width, overlayLayoutParams.height, overlayLayoutParams.gravity);
            logEvent(StringDecoder.decode(-32440432484527L));
        } catch (Throwable ex) {
            ex.printStackTrace();
            // Any failure drops all three view references, so the next call builds fresh views and
            // the null checks elsewhere treat the overlay as absent.
            overlayLayout = null;
            handleView = null;
            animationView = null;
            ErrorLogger.markErrorCaught(context);
        }
    }

    public final FrameLayout.LayoutParams createHandleLayoutParams(WindowManager.LayoutParams overlayLayoutParams) {
        final FrameLayout.LayoutParams handleLp = new FrameLayout.LayoutParams(computeHandleWidth(overlayLayoutParams.width, getRotation()), computeHandleHeight(overlayLayoutParams.height, getRotation()));
        // Only the left and bottom margins are set, which match the bottom-start gravity of the
        // handle.
        handleLp.setMargins(computeLeftMargin(overlayLayoutParams.width, handleLp.width, getRotation()), 0, 0, computeBottomMargin(overlayLayoutParams.height, handleLp.height, getRotation()));
        handleLp.gravity = Gravity.BOTTOM | Gravity.START;
        return handleLp;
    }

    public final ActionResolver createGestureHandler(PrefsStore store) {
        // Built with every GestureType, the slots read from the store, and NONE as the default
        // action, so unmapped gestures resolve to NONE.
        return new ActionResolver(GestureType.values(), IntervalSchedule.slotsForPrefs(store), ActionCatalog.NONE, preferences);
    }

    public TouchZoneSelector createZoneLayout(int[] zoneSizes) {
        // Called only for more than one zone; subclasses can override it to supply a different hit
        // tester.
        return new TouchZoneSelector(zoneSizes);
    }

    // Members the parts of a bar (detector, state controller, subclasses) call on it.

    // Hides the visible handle; the window keeps taking touches.
    public final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            // isTouched is checked when the task runs, not when it is posted, so a finger on the
            // bar at that moment keeps the handle shown and nothing reposts the task.
            if (handleView != null && !isTouched()) handleView.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Returns the host context itself, whereas getAppContext returns its application context.
     */
    public AppContext getContext() {
        return context;
    }

    /**
     * Called after the window's visibility changed, with visible true for View.VISIBLE.
     */
    public void onVisibilityChanged(int visibility, boolean visible) {
    }

    /**
     * True while a finger is on the bar.
     */
    public boolean isTouched() {
        // False whenever no detector exists, for example before enableOverlay or after
        // removeOverlay.
        return gestureController != null && gestureController.isTracking();
    }

    /**
     * Hides the handle after the delay, unless a finger is on the bar then.
     */
    public void hideDelayed(long delay) {
        // Removing first keeps at most one pending hide, so a later call replaces an earlier
        // delay.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, delay);
    }

    public int getNavigationBarHeight() {
        return service.getNavHeight();
    }

    /**
     * How the bar is turned: 0 lies along its edge; subclasses that can stand upright say so.
     */
    public int getLayoutMode() {
        return 0;
    }

    /**
     * The detector mode stored for the bar (CacheKeys.modeKey): 1 vertical only, 2 no fling.
     */
    public int getMode() {
        // Reads the same key that the modeKey branch hands to the detector. It falls back to "0"
        // when unset, and a non-numeric stored value makes parseInt throw.
        return Integer.parseInt(preferences.getString(CacheKeys.modeKey, "0"));
    }
}
