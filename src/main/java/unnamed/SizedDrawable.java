/*
 * Wraps another drawable and gives it fixed bounds computed once at construction, then forwards
 * drawing, alpha, color filter, opacity and bounds changes to it. Its intrinsic width and height
 * come from the wrapped drawable's current bounds, so the size set here is what layout code sees.
 * Each forwarding method tolerates a null wrapped drawable by doing nothing or reporting zero or
 * unknown opacity.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SizedDrawable extends Drawable {
    public final Drawable drawable;

    public SizedDrawable(Drawable drawable,
                         float currentWidthToInsetsFactor,
                         float currentHeightToInsetsFactor) {
        // The field must be assigned before setBounds below, because the overridden setBounds
        // forwards the bounds to it.
        this.drawable = drawable;
        // Both factors go through Dimensions.toPx and are truncated toward zero by the int cast,
        // so a converted width of 10.7 becomes 10.
        this.setBounds(0, 0,
                (int) Dimensions.toPx(currentWidthToInsetsFactor),
                (int) Dimensions.toPx(currentHeightToInsetsFactor)
        );
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        final Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        final Drawable drawable = getDrawable();
        return drawable != null ?
                drawable.getBounds().width() :
                0;
    }

    @Override
    public int getIntrinsicHeight() {
        final Drawable drawable = getDrawable();
        return drawable != null ?
                drawable.getBounds().height() :
                0;
    }

    @Override
    public void setAlpha(int alpha) {
        final Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        final Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setColorFilter(cf);
        }
    }

    @Override
    public int getOpacity() {
        final Drawable drawable = getDrawable();
        return drawable != null ?
                drawable.getOpacity() :
                PixelFormat.UNKNOWN;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        final Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
        }
    }

}
