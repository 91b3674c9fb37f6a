/*
 * Multiplies values by five; the double form truncates toward zero, so 1.3 gives 6 and -1.3 gives
 * -6.
 */
package unnamed;

public class Scale {
    public static int scaleInt(int v) {
        return multiplyByFive(v);
    }

    public static int scaleDouble(double v) {
        return truncateScaled(v);
    }

    public static int truncateScaled(double v) {
        return (int) (v * 5.0);
    }

    public static int multiplyByFive(int v) {
        return v * 5;
    }
}
