package unnamed;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.lang.reflect.Method;

/**
 * Utils for interaction with window manager or display.
 */
public class DisplayUtils2 {

    /**
     * Full display size including system bars. From API 30 it comes from the maximum window
     * bounds. Below 17 it is read reflectively, and any failure leaves (0, 0).
     */
    public static Point getRealScreenSize(WindowManager windowManager) {
        Point point = new Point();

        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics maximumWindowMetricsBounds = windowManager.getMaximumWindowMetrics();
            Rect bounds = maximumWindowMetricsBounds.getBounds();
            point.x = bounds.width();
            point.y = bounds.height();
        } else {
            Display display = windowManager.getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealSize(point);
            } else {
                try {
                    Method getRawWidth = Display.class.getMethod(StringDecoder.decode(-34403232538799L));
                    point.x = (Integer) getRawWidth.invoke(display);
                    Method getRawHeight = Display.class.getMethod(StringDecoder.decode(-34454772146351L));
                    point.y = (Integer) getRawHeight.invoke(display);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }

        return point;
    }

    public static Point getUsableScreenSize(WindowManager windowManager) {
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = windowManager.getMaximumWindowMetrics();
            WindowInsets windowInsets = windowMetrics.getWindowInsets();
            // Insets are taken ignoring visibility, so hidden bars still reduce the size. For
            // example, 1080x2400 bounds with top 80 and bottom 48 give 1080x2272.
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout() | WindowInsets.Type.statusBars());
            Rect bounds = windowMetrics.getBounds();
            point.x = bounds.width() - (insets.right + insets.left);
            point.y = bounds.height() - (insets.top + insets.bottom);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        return point;
    }

    public static int getStatusBarHeight(Context context, WindowManager windowManager) {
        // On API 29 the cutout's safe top inset is used only when positive. From 30 the inset top
        // is returned even if 0. Every other case falls back to a resource dimension, giving 0
        // when no identifier is found.
        if (Build.VERSION.SDK_INT == 29) {
            DisplayCutout cutout = windowManager.getDefaultDisplay().getCutout();
            if (cutout != null) {
                int statusBarHeight = cutout.getSafeInsetTop();
                if (statusBarHeight > 0) {
                    return statusBarHeight;
                }
            }
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = windowManager.getMaximumWindowMetrics();
            WindowInsets windowInsets = windowMetrics.getWindowInsets();
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars() | WindowInsets.Type.displayCutout());
            return insets.top;
        }
        int id = context.getResources().getIdentifier(StringDecoder.decode(-34510606721199L), StringDecoder.decode(-34587916132527L), StringDecoder.decode(-34613685936303L));
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
