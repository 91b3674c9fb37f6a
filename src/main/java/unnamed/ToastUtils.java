package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Toasts, wall-clock time helpers and click-listener wiring shared by the screens and the service.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    // A toast is shown on the main thread, also when a worker thread asks for it.
    public static void showToast(Context context, int resId) {
        MainThreadUtils.runOnMain(() -> Toast.makeText(context, resId, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(Context context, CharSequence text) {
        MainThreadUtils.runOnMain(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public static void showLongToast(Context context, int resId) {
        MainThreadUtils.runOnMain(() -> Toast.makeText(context, resId, Toast.LENGTH_LONG).show());
    }

    /** The message as it is shown. */
    public static String formatMessage(String message) {
        return message;
    }

    /** Wall-clock time in milliseconds. */
    public static long now() {
        return System.currentTimeMillis();
    }

    /** True once the given wall-clock time lies in the past. */
    public static boolean hasPassed(long time) {
        return now() > time;
    }

    public static long elapsedSince(long time) {
        return now() - time;
    }

    /** The wall-clock time delay milliseconds from now. */
    public static long afterDelay(long delay) {
        return now() + delay;
    }

    /** Makes listener the click listener of every view given. */
    public static void setClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
