package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * While the navigation bar hider pushes the navigation bar off the screen, a transparent window
 * along the bottom edge, as high as the navigation bar, takes the touches that would otherwise
 * bring it back; only while MarkerKeys.touchBlockKey is on. show applies the setting anew.
 */
public class TouchBlocker {

    public static View blocker;

    public static synchronized void show(Context context) {
        hide(context);
        if (!PrefsStore.getDefaultInstance(context).getBoolean(MarkerKeys.touchBlockKey, false)) {
            return;
        }
        int height = Math.min(DisplayUtils.getNavigationBarSize(context).x, DisplayUtils.getNavigationBarSize(context).y);
        if (height <= 0) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        View view = new View(context);
        view.setOnTouchListener((v, event) -> true);
        try {
            context.getSystemService(WindowManager.class).addView(view, params);
            blocker = view;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static synchronized void hide(Context context) {
        View view = blocker;
        blocker = null;
        if (view != null) {
            try {
                context.getSystemService(WindowManager.class).removeViewImmediate(view);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
