package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Kotlin list helpers ListUtilsKt builds on: a one-element read-only list.
 */
public class SingletonList {
    public static <T> List<T> of(T element) {
        return Collections.singletonList(element);
    }
}
