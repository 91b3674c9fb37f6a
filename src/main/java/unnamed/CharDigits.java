package unnamed;

/**
 * Stand-in for the Kotlin digit helpers NumberParser uses.
 */
public final class CharDigits {
    /**
     * Throws for a radix outside 2..36 and returns it otherwise.
     */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /**
     * The digit's value in the radix, or -1 when the character is no digit of it.
     */
    public static int digitOf(char c, int radix) {
        return Character.digit(c, radix);
    }
}
