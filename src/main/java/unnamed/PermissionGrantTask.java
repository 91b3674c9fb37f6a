package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for granting the secure-settings permission to the app through a root shell. A root
 * shell is a device capability this build does not have: the task always reports it unavailable,
 * on the main thread, as the real task reports its result.
 */
public class PermissionGrantTask {

    public interface Callback {
        /** No root shell: nothing could be tried. */
        void onUnavailable();

        /** The grant was tried; granted tells whether it worked. */
        void onResult(boolean granted);
    }

    public final Callback callback;

    public PermissionGrantTask(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(callback::onUnavailable);
    }
}
