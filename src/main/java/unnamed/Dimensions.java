package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts dp to pixels with the system display metrics.
 */
public final class Dimensions {
    public static float toPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
