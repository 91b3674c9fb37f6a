package unnamed;

import android.annotation.TargetApi;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * API 30 and up: a full-screen, untouchable overlay view that watches the system bar insets. Bars
 * (EdgeOverlayController) register as callbacks and hear of every change; getPolicy places a bar
 * window that ignores the insets.
 */
@TargetApi(30)
public class GestureListener extends GestureListenerBase {

    public interface Callback {
        /**
         * Callbacks with a higher priority are told first.
         */
        int getPriority();

        void onInsetStateChanged(InsetState previous, InsetState current);
    }

    public InsetState state;
    public final Policy policy = new Policy();

    public GestureListener(NavigationService host) {
        super(host);
    }

    @Override
    public void onViewCreated(View view) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            onInsets(insets);
            return insets;
        });
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        return new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
    }

    @Override
    public WindowManager getWindowManager() {
        return host.getWindowManager();
    }

    @Override
    public void onFirstListenerAdded() {
        if (overlay != null) overlay.requestApplyInsets();
    }

    /**
     * The last insets seen, or those of the current window metrics before the view saw any.
     */
    public InsetState getWindowMetrics() {
        if (state == null) {
            state = toState(getWindowManager().getCurrentWindowMetrics().getWindowInsets());
        }
        return state;
    }

    public Policy getPolicy() {
        return policy;
    }

    public static InsetState toState(WindowInsets insets) {
        Insets bars = insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
        return new InsetState(new Rect(bars.left, bars.top, bars.right, bars.bottom));
    }

    public final void onInsets(WindowInsets insets) {
        final InsetState previous = state;
        final InsetState current = toState(insets);
        if (current.equals(previous)) return;
        state = current;
        final List<Callback> callbacks = new ArrayList<>();
        forEachListener(callbacks::add);
        Collections.sort(callbacks, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        for (Callback callback : callbacks) {
            callback.onInsetStateChanged(previous, current);
        }
    }

    /**
     * Places a bar window that is laid out over the whole screen (API 31 and up). Unless the bar may
     * cover the system bars (either flag set), its offset from the anchored edge grows by that
     * edge's system bar inset, so it sits where a window fitting the insets would.
     */
    public class Policy {
        public int adjustX(int x, int gravity, boolean coverBars, boolean blockTouches) {
            if (coverBars || blockTouches) return x;
            Rect insets = getWindowMetrics().bounds;
            return x + ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END ? insets.right : insets.left);
        }

        public int adjustY(int y, int gravity, boolean coverBars, boolean blockTouches) {
            if (coverBars || blockTouches) return y;
            Rect insets = getWindowMetrics().bounds;
            return y + ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? insets.top : insets.bottom);
        }
    }
}
