package unnamed;

/**
 * Stand-in for the Kotlin array helper.
 */
public final class ArraysUtil {
    /**
     * The only element, or null when the array is empty or has more than one.
     */
    public static <T> T singleOrNull(T[] array) {
        return array.length == 1 ? array[0] : null;
    }
}
