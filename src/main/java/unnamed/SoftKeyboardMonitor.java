/*
 * Detects the soft keyboard through a 1x1 transparent overlay window that cannot be focused or
 * touched and uses adjust-resize soft input. The monitor listens for global layouts on that
 * window's view tree. On each layout it compares the height of the window's visible display frame
 * with the stored usable screen size, and on a change it notifies the listeners. attach creates
 * and adds the view, and detach removes it. Listener changes made during a notification go into
 * pending sets and are applied after the loop, so the set being iterated never changes. The view
 * is set to GONE while hidden or while it has no listeners. screenSize is read in the constructor
 * and refreshed only by updateScreenSize.
 */
package unnamed;

import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.HashSet;

public class SoftKeyboardMonitor implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NavigationService host;
    public final HashSet<KeyboardListener> listeners = new HashSet<>();
    /**
     * Holds the last state reported; listeners are called only when a new reading differs from it.
     */
    public boolean keyboardVisible;
    public final HashSet<KeyboardListener> pendingRemovals = new HashSet<>();
    public final HashSet<KeyboardListener> pendingAdds = new HashSet<>();
    public boolean attached;
    /**
     * True while notifyListeners runs; addListener and removeListener then queue into the pending
     * sets instead of changing listeners.
     */
    public boolean notifying;
    public boolean hidden;
    public View view;
    public Point screenSize;
    /**
     * Time of the last printed measurement error, so at most one error is printed every ten
     * minutes.
     */
    public long lastErrorLogTime = 0;

    public interface KeyboardListener {
        void onKeyboardStateChanged(final SoftKeyboardMonitor softKeyboardMonitor, final boolean isVisible);
    }

    @Override
    public void onGlobalLayout() {
        if (view != null) {
            final boolean isKeyboardOpen = isKeyboardOpen();
            if (isKeyboardOpen != keyboardVisible) {
                keyboardVisible = isKeyboardOpen;
                notifyListeners();
            }
        }
    }

    public final boolean isKeyboardOpen() {
        if (view == null) throw new IllegalStateException();
        try {
            final Rect visibleFrame = new Rect();
            //visibleFrame will be populated with the coordinates of your view that area still visible.
            view.getWindowVisibleDisplayFrame(visibleFrame);
            int visibleHeight = visibleFrame.bottom - visibleFrame.top;
            // A visible frame shorter than the usable screen height counts as open; for example, a
            // screen height of 2000 with a visible height of 1200 gives true.
            return visibleHeight < screenSize.y;
        } catch (Exception e) {
            if (System.currentTimeMillis() - lastErrorLogTime > 1000 * 60 * 10) { // every 10 minutes
                e.printStackTrace();
                lastErrorLogTime = System.currentTimeMillis();
            }
        }
        // Any exception while measuring reports the keyboard as closed.
        return false;
    }

    public final void notifyListeners() {
        this.notifying = true;
        for (KeyboardListener listener : this.listeners) {
            listener.onKeyboardStateChanged(this, this.keyboardVisible);
        }
        this.notifying = false;

        // Removals run before additions, so a listener that is both removed and added during one
        // notification stays registered.
        this.listeners.removeAll(this.pendingRemovals);
        this.listeners.addAll(this.pendingAdds);
        this.pendingRemovals.clear();
        this.pendingAdds.clear();
    }

    public synchronized SoftKeyboardMonitor attach() {
        // The view is created again only when the monitor is not attached or the view is gone, so
        // calling this a second time while attached does nothing.
        if (!isAttached() || view == null) {
            this.view = new View(host.getContext());
            this.view.setBackgroundColor(0);
            this.view.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(this);

            WindowManager.LayoutParams params;

            params = new WindowManager.LayoutParams(
                    1,
                    1,
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE),
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    PixelFormat.TRANSLUCENT
            );
            params.x = 0;
            params.y = 0;
            params.gravity = Gravity.BOTTOM;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            try {
                getWindowManager().addView(this.view, params);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
                host.reportCrash(e);
                this.view = null;
                this.attached = false;
                return this;
            }
            this.attached = true;
            // Takes a first reading at once, notifying listeners if the state differs from the
            // stored one.
            onGlobalLayout();
            if (hidden || this.listeners.isEmpty()) {
                view.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public final WindowManager getWindowManager() {
        return host.getWindowManager();
    }

    public void updateScreenSize () {
        screenSize = DisplayUtils.getUsableScreenSize(getWindowManager());
    }

    public void detach() {
        // A failure to remove the view is printed and ignored. attached is cleared in every case,
        // while the view reference is kept, so a later attach builds a new view.
        if (isAttached() && this.view != null) {
            try {
                getWindowManager().removeViewImmediate(this.view);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        this.attached = false;
    }

    public synchronized void addListener(KeyboardListener listener) {
        if (this.notifying) {
            this.pendingAdds.add(listener);
        } else {
            this.listeners.add(listener);
            // Adding a listener attaches the monitor when needed and shows the view unless it is
            // hidden.
            if (!isAttached()) attach();
            if (!hidden && view != null) view.setVisibility(View.VISIBLE);
        }
    }

    public synchronized void removeListener(KeyboardListener listener) {
        if (this.notifying) {
            this.pendingRemovals.add(listener);
        } else {
            this.listeners.remove(listener);
            // Removing the last listener hides the view but leaves the window attached.
            if (this.listeners.isEmpty() && view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public boolean isAttached() {
        return this.attached;
    }

    public boolean isKeyboardVisible() {
        return this.keyboardVisible;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(final boolean hidden) {
        this.hidden = hidden;
        if (hidden) {
            if (view != null) view.setVisibility(View.GONE);
        } else if (isAttached() && !listeners.isEmpty()) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                final boolean isKeyboardOpen = isKeyboardOpen();
                if (isKeyboardOpen != keyboardVisible) {
                    keyboardVisible = isKeyboardOpen;
                    notifyListeners();
                }
            }
        }
    }

    public SoftKeyboardMonitor(NavigationService service) {
        this.host = service;
        // Reads the screen size through the host's window manager, so the host must already return
        // one when the monitor is built.
        screenSize = DisplayUtils.getUsableScreenSize(getWindowManager());
    }
}
