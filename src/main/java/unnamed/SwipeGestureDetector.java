/*
 * Turns a stream of MotionEvents into GestureType reports, which notifyGesture passes to a
 * GestureHost. dispatchTouch drives everything: ACTION_DOWN copies the event, resolves the touched
 * target and starts a hold timer. A move is only recorded unless allowLongPress is set, which the
 * timer does, and then hold swipes and taps are classified. ACTION_UP compares the up and down
 * positions with per-direction distances and cross-axis thresholds read from host preferences. Tap
 * sequences share lastClickTime and previousClickTime, and deferred tap reports run through two
 * PendingTask objects on the handler. Each classified or dropped touch ends in clearTouchState.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;

public class SwipeGestureDetector {

    /**
     * canApplyState is asked before a LONG_SWIPE_x type is chosen. commitState receives each
     * reported gesture, and its answer becomes notifyGesture's result. getRotation decides how
     * configured directions map to screen axes.
     */
    public interface GestureHost extends SettingsListener {
        boolean canApplyState(GestureType type, LabelPosition target, SwipeGestureDetector detector);

        boolean commitState(GestureType type, LabelPosition target, SwipeGestureDetector detector);

        int getRotation();

        void onDoubleTapMove(float x, float y, SwipeGestureDetector detector);
    }

    /**
     * onEnd fires from every clearTouchState call, including the one at the start of ACTION_DOWN,
     * so a listener sees onEnd just before each onStart.
     */
    public interface GestureListener {
        void onEnd();

        void onMove(float rawX, float rawY, float x, float y);

        void onStart(float rawX, float rawY, float x, float y);
    }

    /**
     * Largest movement in pixels on either axis that still counts as a tap. resetConfig restores
     * it to 10 dp.
     */
    public float doubleTapSlop = DisplayUtils.dpToPx(10);
    public float downFlingThreshold;
    public MotionEvent downEvent;
    public boolean enabled;
    public boolean flingEnabled;
    public float  downSwipeDistance;
    public float leftFlingThreshold;
    public float leftSwipeDistance;
    public MotionEvent lastEvent;
    public long lastClickTime;
    public long longPressTimeout;
    public float rightFlingThreshold;
    public long previousClickTime;
    public float rightSwipeDistance;
    public float upFlingThreshold;
    public float upSwipeDistance;
    public boolean verticalOnly;
    public boolean longPressPending;
    public boolean longPressSwipeEnabled;
    public LabelPosition currentTarget;
    public LabelPosition previousTarget;
    public HitTester hitTester;
    /**
     * Posted on each down with a delay of longPressTimeout. If no move has been recorded, it
     * synthesises one at the down position, so a stationary hold is still classified. In that case
     * both deltas are 0, which reaches handleTapGesture and reports TAP or one of its repeat
     * variants.
     */
    public final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (downEvent != null) {
                if (lastEvent == null) {
                    lastEvent = MotionEvent.obtain(downEvent);
                    lastEvent.setAction(MotionEvent.ACTION_MOVE);
                }
                dispatchTouch(lastEvent, true);
            }
        }
    };

    /**
     * Deferred report for a first tap, posted by handleDoubleTap. The next ACTION_DOWN cancels it
     * through clearTouchState, so it fires only when no new touch starts within longPressTimeout.
     * It restores the saved target just for the LONG_PRESS report.
     */
    public final PendingTask longPressAction = new PendingTask() {
        @Override
        public void execute() {
            currentTarget = previousTarget;
            notifyGesture(GestureType.LONG_PRESS);
            currentTarget = null;
            previousTarget = null;
        }
    };

    /**
     * Deferred report for a second tap that could not yet be told apart from a third. A third
     * tap's ACTION_DOWN cancels it; otherwise it reports DOUBLE_TAP_REPEAT for the saved target.
     */
    public final PendingTask doubleTapAction = new PendingTask() {
        @Override
        public void execute() {
            currentTarget = previousTarget;
            notifyGesture(GestureType.DOUBLE_TAP_REPEAT);
            currentTarget = null;
            previousTarget = null;
        }
    };

    /**
     * Per-target flags: setTargetSwipeable writes state 1 and setTargetTouchable writes state 2.
     * The query methods fall back to LabelPosition.DEFAULT when no target was resolved.
     */
    public final GestureStateMap targetStates = new GestureStateMap();

    public final GestureHost host;
    /**
     * Created without a Looper argument, so it is bound to the constructing thread. The hold timer
     * and both deferred tap reports run there.
     */
    public final Handler handler = new Handler();

    // Each key names a screen direction; the current rotation decides which swipe distance it sets.
    public void applyDistances(String... keys) {
        // The rotation is read once, so every key in one call is mapped with the same rotation.
        // Example: at ROTATION_90 the configured up distance becomes rightSwipeDistance. A
        // rotation outside the four constants, or a key that matches none of the four, changes
        // nothing.
        int orientation = host.getRotation();
        for (String key : keys) {
            // A key with no stored value gives 100 dp, converted to pixels.
            float distance = DisplayUtils.dpToPx(host.getPreferences()
                    .getInt(key, 100));
            if (CacheKeys.UP_DISTANCE.matches(key)) {
                if (orientation == Surface.ROTATION_0) {
                    upSwipeDistance = distance;
                } else if (orientation == Surface.ROTATION_90) {
                    rightSwipeDistance = distance;
                } else if (orientation == Surface.ROTATION_180) {
                    downSwipeDistance = distance;
                } else if (orientation == Surface.ROTATION_270) {
                    leftSwipeDistance = distance;
                }
            } else if (CacheKeys.RIGHT_DISTANCE.matches(key)) {
                if (orientation == Surface.ROTATION_0) {
                    rightSwipeDistance = distance;
                } else if (orientation == Surface.ROTATION_90) {
                    downSwipeDistance = distance;
                } else if (orientation == Surface.ROTATION_180) {
                    leftSwipeDistance = distance;
                } else if (orientation == Surface.ROTATION_270) {
                    upSwipeDistance = distance;
                }
            } else if (CacheKeys.DOWN_DISTANCE.matches(key)) {
                if (orientation == Surface.ROTATION_0) {
                    downSwipeDistance = distance;
                } else if (orientation == Surface.ROTATION_90) {
                    leftSwipeDistance = distance;
                } else if (orientation == Surface.ROTATION_180) {
                    upSwipeDistance = distance;
                } else if (orientation == Surface.ROTATION_270) {
                    rightSwipeDistance = distance;
                }
            } else if (CacheKeys.LEFT_DISTANCE.matches(key)) {
                if (orientation == Surface.ROTATION_0) {
                    leftSwipeDistance = distance;
                } else if (orientation == Surface.ROTATION_90) {
                    upSwipeDistance = distance;
                } else if (orientation == Surface.ROTATION_180) {
                    rightSwipeDistance = distance;
                } else if (orientation == Surface.ROTATION_270) {
                    downSwipeDistance = distance;
                }
            }
        }
    }

    // Each key names a screen direction; the current rotation decides which cross-axis limit it sets.
    public void applyFlingThresholds(String... keys) {
        // A fling threshold caps the movement allowed across a swipe's direction, and it is only
        // checked when flingEnabled is false. The rotation mapping matches applyDistances.
        int orientation = host.getRotation();
        for (String key : keys) {
            float threshold = DisplayUtils.dpToPx(host.getPreferences()
                    .getInt(key, 100));
            if (CacheKeys.UP_FLING.matches(key)) {
                if (orientation == Surface.ROTATION_0) {
                    upFlingThreshold = threshold;
                } else if (orientation == Surface.ROTATION_90) {
                    rightFlingThreshold = threshold;
                } else if (orientation == Surface.ROTATION_180) {
                    downFlingThreshold = threshold;
                } else if (orientation == Surface.ROTATION_270) {
                    leftFlingThreshold = threshold;
                }
            } else if (CacheKeys.RIGHT_FLING.matches(key)) {
                if (orientation == Surface.ROTATION_0) {
                    rightFlingThreshold = threshold;
                } else if (orientation == Surface.ROTATION_90) {
                    downFlingThreshold = threshold;
                } else if (orientation == Surface.ROTATION_180) {
                    leftFlingThreshold = threshold;
                } else if (orientation == Surface.ROTATION_270) {
                    upFlingThreshold = threshold;
                }
            } else if (CacheKeys.DOWN_FLING.matches(key)) {
                if (orientation == Surface.ROTATION_0) {
                    downFlingThreshold = threshold;
                } else if (orientation == Surface.ROTATION_90) {
                    leftFlingThreshold = threshold;
                } else if (orientation == Surface.ROTATION_180) {
                    upFlingThreshold = threshold;
                } else if (orientation == Surface.ROTATION_270) {
                    rightFlingThreshold = threshold;
                }
            } else if (CacheKeys.LEFT_FLING.matches(key)) {
                if (orientation == Surface.ROTATION_0) {
                    leftFlingThreshold = threshold;
                } else if (orientation == Surface.ROTATION_90) {
                    upFlingThreshold = threshold;
                } else if (orientation == Surface.ROTATION_180) {
                    rightFlingThreshold = threshold;
                } else if (orientation == Surface.ROTATION_270) {
                    downFlingThreshold = threshold;
                }
            }
        }
    }

    public void setTargetTouchable(LabelPosition target, boolean touchable) {
        targetStates.setState(target, 2, touchable);
    }

    public SwipeGestureDetector setGestureListener(GestureListener listener) {
        gestureListener = listener;
        return this;
    }

    public GestureListener gestureListener;

    /**
     * Passing null installs a DefaultHitTester, so hitTester is not left null.
     */
    public SwipeGestureDetector setHitTester(TouchZoneSelector tester) {
        hitTester = tester != null ? tester : new DefaultHitTester();
        return this;
    }

    public void setLongPressTimeout(long timeoutMs) {
        longPressTimeout = timeoutMs;
    }

    public void setTargetSwipeable(LabelPosition target, boolean swipeable) {
        targetStates.setState(target, 1, swipeable);
    }

    /**
     * Mode 1 keeps flings on but stops the fallback to the non-dominant axis. Mode 2 turns
     * flingEnabled off, so every swipe must also stay within its cross-axis threshold. Any other
     * value enables flings with both axes tried.
     */
    public void setMode(int mode) {
        verticalOnly = mode == 1;
        flingEnabled = !(mode == 2);
    }

    public final boolean isTargetActive() {
        return targetStates.hasActiveState(currentTarget != null ? currentTarget : LabelPosition.DEFAULT);
    }

    public void enable() {
        enabled = true;
    }

    public void loadDistanceConfig() {
        applyDistances(CacheKeys.UP_DISTANCE.getKey(), CacheKeys.RIGHT_DISTANCE.getKey(), CacheKeys.DOWN_DISTANCE.getKey(), CacheKeys.LEFT_DISTANCE.getKey());
    }

    public void loadFlingConfig() {
        applyFlingThresholds(CacheKeys.UP_FLING.getKey(), CacheKeys.RIGHT_FLING.getKey(), CacheKeys.DOWN_FLING.getKey(), CacheKeys.LEFT_FLING.getKey());
    }

    /**
     * The directions are mapped using the rotation seen at this call and keep that mapping until
     * the next load.
     */
    public void resetConfig() {
        loadDistanceConfig();
        loadFlingConfig();
        doubleTapSlop = DisplayUtils.dpToPx(10);
    }

    public final void dispatchTouch(MotionEvent event, boolean allowLongPress) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drops any unfinished touch and cancels pending deferred tap reports. This is how
                // a second tap stops the first tap's LONG_PRESS from firing.
                clearTouchState();
                downEvent = MotionEvent.obtain(event);
                try {
                    currentTarget = hitTester.resolve(downEvent);
                } catch (ZoneNotFoundException exception) {
                    exception.printStackTrace();
                    if (hitTester instanceof TouchZoneSelector) {
                        currentTarget = ((TouchZoneSelector) hitTester).resolveEvent(downEvent);
                        new Handler().postDelayed(
                                () -> reportError(exception), 750);
                    }
                }
                // clearTouchState removes this timer once the touch is classified, lifted without
                // a match, or cancelled.
                handler.postDelayed(longPressRunnable, longPressTimeout);
                longPressPending = true;
                if (gestureListener != null) {
                    gestureListener.onStart(event.getRawX(), event.getRawY(), event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Without allowLongPress a move is only stored for the hold timer and forwarded to
                // the listener; nothing is classified. Moves that arrive with no tracked down are
                // ignored.
                if (!allowLongPress || downEvent == null) {
                    if (downEvent != null) {
                        // The previous copy is recycled before it is replaced, so at most one move
                        // copy is held.
                        if (lastEvent != null) lastEvent.recycle();
                        lastEvent = MotionEvent.obtain(event);
                        if (gestureListener != null) {
                            gestureListener.onMove(event.getRawX(), event.getRawY(), event.getX(), event.getY());
                        }
                        return;
                    }
                    return;
                }
                float currentY = event.getRawY();
                float currentX = event.getRawX();
                float startY = downEvent.getRawY();
                float startX = downEvent.getRawX();
                float deltaY = Math.abs(currentY - startY);
                float deltaX = Math.abs(currentX - startX);
                // The dominant axis is tried first, then a tap, then the other axis unless
                // verticalOnly is set. Example: a hold that moved 40 px right and 200 px up tries
                // the vertical hold swipes first.
                if (deltaY > deltaX) {
                    if (handleVerticalFling(startY, currentY, deltaX) || handleTapGesture(deltaX, deltaY) || verticalOnly) {
                        return;
                    }
                    handleHorizontalFling(startX, currentX, deltaY);
                    return;
                } else if (handleHorizontalFling(startX, currentX, deltaY) || handleTapGesture(deltaX, deltaY) || verticalOnly) {
                    return;
                } else {
                    handleVerticalFling(startY, currentY, deltaX);
                    return;
                }
            case MotionEvent.ACTION_UP:
                if (downEvent == null) {
                    return;
                }
                // Measured from the gesture's down time to this up. With a timeout of 500, a touch
                // held for 620 ms counts as a long press.
                long duration = event.getEventTime() - event.getDownTime();
                boolean longPress = duration >= longPressTimeout;
                // With longPressSwipeEnabled, a held swipe reports SWIPE_x_AND_HOLD
                // instead of the LONG_SWIPE_x or plain SWIPE_x variants.
                boolean swipeAfterLongPress = longPressSwipeEnabled && longPress;
                float upY = event.getRawY();
                float upX = event.getRawX();
                float downY = downEvent.getRawY();
                float downX = downEvent.getRawX();
                float verticalDelta = Math.abs(upY - downY);
                float horizontalDelta = Math.abs(upX - downX);
                // Same order as the move path: dominant axis, then tap, then the other axis unless
                // verticalOnly is set.
                if (verticalDelta > horizontalDelta) {
                    if (handleVerticalSwipe(downY, upY, swipeAfterLongPress, horizontalDelta) || handleDoubleTap(horizontalDelta, verticalDelta, downX, downY, longPress) || (!verticalOnly && handleHorizontalSwipe(downX, upX, swipeAfterLongPress, verticalDelta))) {
                        return;
                    }
                } else if (handleHorizontalSwipe(downX, upX, swipeAfterLongPress, verticalDelta) || handleDoubleTap(horizontalDelta, verticalDelta, downX, downY, longPress) || (!verticalOnly && handleVerticalSwipe(downY, upY, swipeAfterLongPress, horizontalDelta))) {
                    return;
                }
                // No gesture recognised: drop the touch
                clearTouchState();
                return;
            case MotionEvent.ACTION_CANCEL:
                clearTouchState();
                return;
            default:
                return;
        }
    }

    private void reportError(ZoneNotFoundException exception) {
        host.getService().reportCrash(exception);
    }

    public final void clearTouchState() {
        if (downEvent != null) {
            downEvent.recycle();
        }
        // lastEvent is recycled only when it is a different object from downEvent, so no event is
        // recycled twice.
        if (!(lastEvent == null || lastEvent == downEvent)) {
            lastEvent.recycle();
        }
        downEvent = null;
        lastEvent = null;
        currentTarget = null;
        if (longPressPending) {
            handler.removeCallbacks(longPressRunnable);
            longPressPending = false;
        }
        if (longPressAction.isPending()) {
            handler.removeCallbacks(longPressAction.cancel());
        }
        if (doubleTapAction.isPending()) {
            handler.removeCallbacks(doubleTapAction.cancel());
        }
        if (gestureListener != null) {
            gestureListener.onEnd();
        }
    }

    public final boolean isTargetMarked() {
        return targetStates.hasMarkedState(currentTarget != null ? currentTarget : LabelPosition.DEFAULT);
    }

    /**
     * Any reported gesture resets both click times, so the next tap compares against 0 and starts
     * a new sequence. Before enable is called this returns false without asking the host, yet the
     * times are still reset.
     */
    public final boolean notifyGesture(GestureType type) {
        previousClickTime = 0;
        lastClickTime = 0;
        return enabled && host.commitState(type, currentTarget, this);
    }

    public void dispatchTouchNoLongPress(MotionEvent event) {
        dispatchTouch(event, false);
    }

    /**
     * Every slot position for the hit tester's size must have state at least 3. An empty slot
     * array gives true.
     */
    public boolean allTargetsMarked() {
        int count = getTargetCount();
        LabelPosition[] positions = LabelPosition.slotsFor(count);
        int length = positions.length;
        int i = 0;
        while (i < length) {
            if (targetStates.hasStateAtLeast(positions[i], 3)) {
                i++;
            } else {
                return false;
            }
        }
        return true;
    }

    public int getTargetCount() {
        return hitTester.size();
    }

    public final boolean isDoubleTapTarget() {
        return targetStates.hasDoubleTapState(currentTarget != null ? currentTarget : LabelPosition.DEFAULT);
    }

    /**
     * host is assigned before resetConfig, which reads preferences and rotation through it.
     * enabled starts false, so enable must be called before any gesture reaches the host.
     */
    public SwipeGestureDetector(GestureHost host, float swipeDistance, long longPressTimeout, float flingThreshold, TouchZoneSelector hitTester) {
        this.host = host;
        this.hitTester = hitTester != null ? hitTester : new DefaultHitTester();
        resetConfig();
        setLongPressTimeout(longPressTimeout);
    }

    public SwipeGestureDetector(GestureHost host, long longPressTimeout) {
        this(host, 150.0f, longPressTimeout, 75.0f, null);
    }

    public void setLongPressSwipeEnabled(boolean enabled) {
        longPressSwipeEnabled = enabled;
    }

    public boolean handleVerticalFling(float startY, float endY, float horizontalDelta) {
        // Screen y grows downward, so a positive distance means the finger moved up.
        float distance = startY - endY;
        // Checks run in the order full up, half up, down. If the host rejects SWIPE_UP_AND_HOLD,
        // HORIZONTAL_SLIDE_AND_HOLD is tried on the same movement. With upSwipeDistance 300 px, a
        // 320 px upward move gives SWIPE_UP_AND_HOLD and a 160 px move gives HORIZONTAL_SLIDE_AND_HOLD.
        if ((distance >= upSwipeDistance && (flingEnabled || horizontalDelta <= upFlingThreshold) && notifyGesture(GestureType.SWIPE_UP_AND_HOLD)) || (distance >= upSwipeDistance / 2.0f && (flingEnabled || horizontalDelta <= upFlingThreshold) && notifyGesture(GestureType.HORIZONTAL_SLIDE_AND_HOLD)) || (endY - startY >= downSwipeDistance && (flingEnabled || horizontalDelta <= downFlingThreshold) && notifyGesture(GestureType.SWIPE_DOWN_AND_HOLD))) {
            clearTouchState();
            return true;
        }
        return false;
    }

    public HitTester getHitTester() {
        return hitTester;
    }

    public boolean handleDoubleTap(float horizontalDelta, float verticalDelta, float downX, float downY, boolean isLongPress) {
        // Movement beyond the slop is not a tap, and the caller then tries the other swipe axis.
        if (horizontalDelta > doubleTapSlop || verticalDelta > doubleTapSlop) {
            return false;
        }
        // A lastClickTime within longPressTimeout of this down marks a second tap, and a
        // previousClickTime within twice the timeout marks a third. Example with a timeout of 300:
        // a first tap released at 1050 sets lastClickTime. A second tap pressed at 1200 passes
        // 1350 >= 1200 but fails 0 + 600 >= 1200, so it stores its release time, say 1250. A third
        // tap pressed at 1450 passes 1550 >= 1450 and 1650 >= 1450, and reports DOUBLE_TAP.
        if (lastClickTime + longPressTimeout >= downEvent.getDownTime()) {
            // A tap shortly after the previous one
            if (previousClickTime + (2 * longPressTimeout) >= downEvent.getDownTime()) {
                notifyGesture(isLongPress ? GestureType.LONG_DOUBLE_TAP : GestureType.DOUBLE_TAP);
                clearTouchState();
                return true;
            } else if (isDoubleTapTarget()) {
                notifyGesture(isLongPress ? GestureType.DOUBLE_TAP_SWIPE : GestureType.DOUBLE_TAP_REPEAT);
                clearTouchState();
                return true;
            } else {
                previousClickTime = lastClickTime;
                lastClickTime = SystemClock.uptimeMillis();
                previousTarget = currentTarget;
                // Clearing must come before posting, because clearTouchState cancels pending tap
                // actions and would remove the new report at once.
                clearTouchState();
                handler.postDelayed(doubleTapAction.schedule(), longPressTimeout);
                return true;
            }
        } else if (isTargetActive()) {
            host.onDoubleTapMove(downX, downY, this);
            clearTouchState();
            return true;
        } else if (isTargetMarked()) {
            notifyGesture(GestureType.LONG_PRESS);
            clearTouchState();
            return true;
        } else {
            lastClickTime = SystemClock.uptimeMillis();
            previousTarget = currentTarget;
            // Same order as above: clear first, then post the deferred LONG_PRESS.
            clearTouchState();
            handler.postDelayed(longPressAction.schedule(), longPressTimeout);
            return true;
        }
    }

    public boolean handleHorizontalFling(float startX, float endX, float verticalDelta) {
        // Left is tested before right, and each needs the host's acceptance. A rejected hold swipe
        // returns false and the touch stays tracked.
        if ((startX - endX >= leftSwipeDistance && (flingEnabled || verticalDelta <= leftFlingThreshold) && notifyGesture(GestureType.SWIPE_LEFT_AND_HOLD)) || (endX - startX >= rightSwipeDistance && (flingEnabled || verticalDelta <= rightFlingThreshold) && notifyGesture(GestureType.SWIPE_RIGHT_AND_HOLD))) {
            clearTouchState();
            return true;
        }
        return false;
    }

    /**
     * Without a long press, LONG_SWIPE_UP or LONG_SWIPE_DOWN is chosen only if a tap ended within
     * longPressTimeout before this down and the host accepts it; otherwise the plain SWIPE_x is
     * used. It returns true whether or not the host accepts the gesture.
     */
    public boolean handleVerticalSwipe(float startY, float endY, boolean isLongPress, float horizontalDelta) {
        GestureType gestureType;
        float distance = startY - endY;
        if (distance >= upSwipeDistance && (flingEnabled || horizontalDelta <= upFlingThreshold)) {
            gestureType = isLongPress ? GestureType.SWIPE_UP_AND_HOLD : (lastClickTime + longPressTimeout < downEvent.getDownTime() || !host.canApplyState(GestureType.LONG_SWIPE_UP, currentTarget, this)) ? GestureType.SWIPE_UP : GestureType.LONG_SWIPE_UP;
            notifyGesture(gestureType);
        } else if (distance < upSwipeDistance / 2.0f || (!flingEnabled && horizontalDelta > upFlingThreshold)) {
            // Only a downward move of at least downSwipeDistance, within threshold, goes on.
            // Anything else returns false and lets the caller try other gestures.
            if (endY - startY < downSwipeDistance || (!flingEnabled && horizontalDelta > downFlingThreshold)) {
                return false;
            }
            gestureType = isLongPress ? GestureType.SWIPE_DOWN_AND_HOLD : (lastClickTime + longPressTimeout < downEvent.getDownTime() || !host.canApplyState(GestureType.LONG_SWIPE_DOWN, currentTarget, this)) ? GestureType.SWIPE_DOWN : GestureType.LONG_SWIPE_DOWN;
            notifyGesture(gestureType);
        } else {
            notifyGesture(isLongPress ? GestureType.HORIZONTAL_SLIDE_AND_HOLD : GestureType.HORIZONTAL_SLIDE);
        }
        clearTouchState();
        return true;
    }

    public boolean handleTapGesture(float horizontalDelta, float verticalDelta) {
        if (horizontalDelta <= doubleTapSlop && verticalDelta <= doubleTapSlop) {
            // No recent click gives TAP. A recent click gives DOUBLE_TAP_SWIPE, or LONG_DOUBLE_TAP
            // when the click before it is within twice the timeout. Nothing is deferred here,
            // unlike handleDoubleTap.
            notifyGesture(lastClickTime + longPressTimeout >= downEvent.getDownTime() ?
                    previousClickTime + (2 * longPressTimeout) >= downEvent.getDownTime() ?
                            GestureType.LONG_DOUBLE_TAP :
                            GestureType.DOUBLE_TAP_SWIPE : GestureType.TAP);
            clearTouchState();
            return true;
        }
        return false;
    }

    public boolean handleHorizontalSwipe(float startX, float endX, boolean isLongPress, float verticalDelta) {
        GestureType gestureType;
        if (startX - endX >= leftSwipeDistance && (flingEnabled || verticalDelta <= leftFlingThreshold)) {
            // Same LONG_SWIPE_x versus SWIPE_x choice as handleVerticalSwipe, but with no half-distance
            // case.
            gestureType = isLongPress ? GestureType.SWIPE_LEFT_AND_HOLD : (lastClickTime + longPressTimeout < downEvent.getDownTime() || !host.canApplyState(GestureType.LONG_SWIPE_LEFT, currentTarget, this)) ? GestureType.SWIPE_LEFT : GestureType.LONG_SWIPE_LEFT;
            notifyGesture(gestureType);
        } else if (endX - startX < rightSwipeDistance || (!flingEnabled && verticalDelta > rightFlingThreshold)) {
            return false;
        } else {
            gestureType = isLongPress ? GestureType.SWIPE_RIGHT_AND_HOLD : (lastClickTime + longPressTimeout < downEvent.getDownTime() || !host.canApplyState(GestureType.LONG_SWIPE_RIGHT, currentTarget, this)) ? GestureType.SWIPE_RIGHT : GestureType.LONG_SWIPE_RIGHT;
            notifyGesture(gestureType);
        }
        clearTouchState();
        return true;
    }

    public GestureStateMap getTargetStates() {
        return targetStates;
    }

    /**
     * True between a touch's down and the moment it is classified or dropped.
     */
    public boolean isTracking() {
        return downEvent != null;
    }
}
