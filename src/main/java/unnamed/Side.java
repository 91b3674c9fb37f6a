package unnamed;

import android.content.Context;

import com.pridatia.navigation.gesture.control.R;

/**
 * The screen edge a bar sits on, stored under its code (10 bottom, 11 left, 12 right). Going
 * round the screen the edges follow PREVIOUS (left), CENTER (bottom), NEXT (right).
 */
public enum Side {
    PREVIOUS(11, R.string.side_bar_left),
    CENTER(10, R.string.bottom_bar),
    NEXT(12, R.string.side_bar_right);

    /** The bar a new profile gets. */
    public static final Side DEFAULT = CENTER;

    /** The stored position; id and code are one value under the callers' two names. */
    public final int code, id;
    public final int labelRes;

    Side(int code, int labelRes) {
        this.code = this.id = code;
        this.labelRes = labelRes;
    }

    /** The side stored under code, or null for an unknown code. */
    public static Side fromCode(int code) {
        for (Side side : values()) {
            if (side.code == code) return side;
        }
        return null;
    }

    /** True for the left and right edges. */
    public boolean isVertical() {
        return this != CENTER;
    }

    /** The default bar name of this side. */
    public String label(Context context) {
        return context.getString(labelRes);
    }
}
