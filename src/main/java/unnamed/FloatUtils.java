/*
 * Compares magnitudes ignoring sign: for example, -3 against 2 gives true.
 */
package unnamed;

public final class FloatUtils {

    public static boolean isAbsGreater(float val, float maxVal) {
        return Math.abs(val) > Math.abs(maxVal);
    }
}
