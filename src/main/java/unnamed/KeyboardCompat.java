package unnamed;

/**
 * Stand-in: the device check that decides whether the keyboard-mode list falls back to its old
 * entries is not part of these sources. It reports no restriction, so the current entries are
 * always offered.
 */
public final class KeyboardCompat {

    private KeyboardCompat() {
    }

    public static boolean isRestricted() {
        return false;
    }

    public static boolean isExempt() {
        return false;
    }
}
