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

    public static void show(Context context, int resId) {
        showToast(context, resId);
    }

    public static void show(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void showShort(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showShortToast(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showLongToast(Context context, int resId) {
        MainThreadUtils.runOnMain(() -> Toast.makeText(context, resId, Toast.LENGTH_LONG).show());
    }

    /** Errors stay on screen for the long duration. */
    public static void showErrorToast(Context context, int resId) {
        showLongToast(context, resId);
    }

    /** The message as it is shown. */
    public static String formatMessage(String message) {
        return message;
    }

    /** Wall-clock time in milliseconds. */
    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentMillis() {
        return now();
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

    public static void registerClickListeners(View.OnClickListener listener, View... views) {
        setClickListeners(listener, views);
    }
}
