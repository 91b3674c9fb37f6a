package unnamed;

/**
 * Stand-in for the Kotlin comparison helper: negative, zero or positive as a is below, equal to
 * or above b.
 */
public final class Comparisons {
    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}
