package unnamed;

import java.util.Objects;

/**
 * Stand-in for the Kotlin equality helper: null-safe equals.
 */
public final class Equality {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
