/*
 * Contract for an object that reports whether it is visible and accepts padding and a background
 * drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface BackgroundHost {
    boolean isVisible();
    void setPadding(int start, int top, int end, int bottom);
    void setBackgroundDrawable(Drawable drawable);
}
