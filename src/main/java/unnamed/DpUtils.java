package unnamed;

/**
 * Density conversion, as DisplayUtils does it.
 */
public final class DpUtils {

    private DpUtils() {
    }

    public static int dpToPx(int dp) {
        return DisplayUtils.dpToPx(dp);
    }
}
