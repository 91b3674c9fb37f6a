/*
 * Contract for animating a view in and out at a given position over a duration, with a cancel
 * callback when showing and an end callback when hiding.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

public interface ViewAnimator {
    public interface EndCallback {
        public void onAnimationEnd();
    }

    public interface CancelCallback {
        public void onAnimationCancel();
    }

    public void animateShow(View view, Point position, long duration, CancelCallback cancelCallback);

    public void animateHide(View view, Point position, long duration, EndCallback callback);
}
