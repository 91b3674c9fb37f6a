package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Kotlin array helper: a fixed-size list view of the array.
 */
public final class ArrayLists {
    public static <T> List<T> asList(T[] elements) {
        return Arrays.asList(elements);
    }
}
