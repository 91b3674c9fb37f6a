/*
 * Static int bit-mask helpers that keep no state.
 */
package unnamed;

public final class Bits {
    public static int andNot(int a, int b) {
        return (~a) & b;
    }

    public static boolean hasFlag(int a, int b) {
        // True when b contains every bit of a, so an a of 0 always passes.
        return (b & a) == a;
    }

    public static int union(int a, int b) {
        return a | b;
    }
}
