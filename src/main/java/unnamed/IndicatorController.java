package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The visible handle (indicator) of one bar: its colour per foreground app (ThemePrefRepository
 * entries, the bar's colour for other apps) and when it is shown. In state 1 the handle is shown
 * unless hidden for good; the other states (set by TriggerType's showUntil / hideUntil, or for a
 * while after an app switch, a touch or a rotation) force it shown (arg 1) or hidden (arg 0):
 * state 5 ends after its delay, 2 at the next activity change (an app change too), 3 at the next
 * app change, 4 at the next rotation, 6 at the next touch on the bar.
 */
public class IndicatorController extends StateController<EdgeOverlayController, GradientColor, ThemePrefRepository> {

    // How long (ms) the handle shows after an app switch, a touch and a rotation; 0 for never.
    public int appSwitchShowTime;
    public int touchShowTime;
    public int rotationShowTime;
    public boolean hiddenForGood;
    public int animationTime;
    public boolean clickAnimation;

    public IndicatorController(EdgeOverlayController host, String packageName) {
        super(host, packageName);
    }

    @Override
    public ThemePrefRepository createProvider() {
        return new ThemePrefRepository(host.getPreferences());
    }

    public boolean isShown() {
        return state == 1 ? !hiddenForGood : arg == 1;
    }

    @Override
    public void onStateChanged() {
        View handle = host.getHandleView();
        if (handle == null) return;
        handle.setVisibility(isShown() ? View.VISIBLE : View.INVISIBLE);
        GradientColor color = getActive();
        Drawable background = handle.getBackground();
        if (color != null && background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color.getStartColor());
        }
    }

    public void showUntil(int state, long duration) {
        transition(state, 1, duration, null);
        onStateChanged();
    }

    public void hideUntil(int state, long duration) {
        transition(state, 0, duration, null);
        onStateChanged();
    }

    /**
     * Shows the handle for a while, unless a trigger holds it in another state.
     */
    public final void showFor(int duration) {
        if (duration > 0 && (state == 1 || state == 5)) {
            showUntil(5, duration);
        }
    }

    /**
     * Ends the state that waits for this event (3 app change, 4 rotation, 6 touch).
     */
    public void endState(int waiting) {
        if (state == waiting) {
            reset();
            onStateChanged();
        }
    }

    public void onGesture(GestureType type) {
    }

    public void onTouchDown() {
        endState(6);
        showFor(touchShowTime);
    }

    public void onTouchUp() {
    }

    public void onForegroundPackageChanged(String packageName, String className) {
        switchTo(packageName);
        resetIfBusy();
        endState(3);
        showFor(appSwitchShowTime);
    }

    public void onForegroundActivityChanged() {
        resetIfBusy();
    }

    public void updateConfig(String packageName) {
        reload(packageName);
    }

    public void updatePackageConfig(String packageName) {
        reload(packageName);
    }

    public void onWindowChanged(int height, int width) {
        endState(4);
        showFor(rotationShowTime);
    }

    public void onOverlayAttached() {
        onStateChanged();
    }

    public void setAppSwitchShowTime(int value) {
        appSwitchShowTime = value;
    }

    public void setTouchShowTime(int value) {
        touchShowTime = value;
    }

    public void setRotationShowTime(int value) {
        rotationShowTime = value;
    }

    public void setHiddenForGood(boolean enabled) {
        hiddenForGood = enabled;
        onStateChanged();
    }

    public void setAnimationTime(int value) {
        animationTime = value;
    }

    public void setClickAnimation(boolean enabled) {
        clickAnimation = enabled;
    }
}
