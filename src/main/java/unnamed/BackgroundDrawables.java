package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * The oval ripple background CheckableImageButtonUtils gives icon buttons on API 21 and 22.
 */
public final class BackgroundDrawables {
    /**
     * An oval ripple in the theme's highlight colour, inset by padding pixels on every side.
     */
    public static Drawable create(Context context, int padding) {
        GradientDrawable mask = new GradientDrawable();
        mask.setShape(GradientDrawable.OVAL);
        mask.setColor(Color.WHITE);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorControlHighlight});
        int highlight = a.getColor(0, Color.TRANSPARENT);
        a.recycle();
        return new RippleDrawable(ColorStateList.valueOf(highlight), null, new InsetDrawable(mask, padding));
    }
}
