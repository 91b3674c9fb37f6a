/*
 * Wraps ObjectAnimator.setAutoCancel so callers can set auto-cancel through one static helper.
 */
package unnamed;

import android.animation.ObjectAnimator;

public class AnimatorUtils {

    public static void applyAutoCancel(ObjectAnimator anim, boolean autoCancel) {
        anim.setAutoCancel(autoCancel);
    }
}
