/*
 * Reaches the system window manager through a binder obtained by reflection, and uses it to set
 * display overscan and to ask about a navigation bar. One static instance is created lazily and
 * shared. If the service cannot be reached, getInstance returns null and the next call tries
 * again. Each successful overscan set is recorded in the shared OverscanState.
 */
package unnamed;

import android.os.IBinder;
import android.view.IWindowManager;

import java.lang.reflect.Method;

public class WindowManagerWrapper {
    public static WindowManagerWrapper instance;
    public static final OverscanState overscanState = new OverscanState();
    public final IWindowManager windowManager;

    /**
     * Any reflection or binder failure is swallowed here and becomes the IllegalStateException
     * below, so callers see one exception type.
     */
    public WindowManagerWrapper() {
        IWindowManager wm = null;
        try {
            Class<?> serviceManagerClass = Class.forName(StringDecoder.decode(-64317679755439L));
            Method getServiceMethod = serviceManagerClass.getMethod(StringDecoder.decode(-64429348905135L), String.class);
            Object wmBinder = getServiceMethod.invoke(null, StringDecoder.decode(-64476593545391L));
            wm = IWindowManager.Stub.asInterface((IBinder) wmBinder);
        } catch (Throwable t) {
        }
        if (wm == null) {
            throw new IllegalStateException(StringDecoder.decode(-64506658316463L));
        }
        windowManager = wm;
    }

    /**
     * Not synchronized; a failed construction leaves instance null so the next call tries again.
     */
    public static WindowManagerWrapper getInstance() {
        if (instance != null) {
            return instance;
        }
        try {
            instance = new WindowManagerWrapper();
        } catch (IllegalStateException e) {
            instance = null;
        }
        return instance;
    }

    public static boolean supportsOverscan() {
        WindowManagerWrapper wmw = WindowManagerWrapper.getInstance();
        if (wmw == null) {
            return false;
        }
        try {
            // Probes the window manager object's runtime class for the five-int overscan method;
            // finding it means setOverscan can be called.
            wmw.windowManager.getClass().getMethod(StringDecoder.decode(-64266140147887L), new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    public static OverscanState getOverscanState() {
        return overscanState;
    }

    public boolean setOverscan(int left, int top, int right, int bottom) {
        try {
            // Display 0 is passed as the first argument; state is updated only after invoke
            // returns, so a failing call leaves OverscanState unchanged.
            this.windowManager.getClass().getMethod(StringDecoder.decode(-64266140147887L), Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE).invoke(this.windowManager, 0, left, top, right, bottom);
            overscanState.update(left, top, right, bottom);
            return true;
        } catch (Throwable wmExc) {
            return false;
        }
    }

    public boolean hasNavigationBar() throws WindowException {
        try {
            // Any failure, including a remote error, is rethrown as WindowException, so callers
            // must treat it as unknown rather than false.
            return this.windowManager.hasNavigationBar(0);
        } catch (Throwable e) {
            throw new WindowException();
        }
    }

    /**
     * How much the overscan set through this wrapper changes the screen's width (getOffsetX) and
     * height (getOffsetY) at a rotation. Static, because the state is kept for the class: where the
     * hidden window manager is missing (getInstance() null) no overscan was set, and a call made
     * through the null instance still answers 0.
     */
    public static int getOffsetX(int rotation) {
        return overscanState.getOffsetX(rotation);
    }

    public static int getOffsetY(int rotation) {
        return overscanState.getOffsetY(rotation);
    }
}
