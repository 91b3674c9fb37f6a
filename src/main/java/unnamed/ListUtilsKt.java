/*
 * Supplies shared empty and fixed-size lists and reduces a list to its smallest read-only form by
 * size.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ListUtilsKt {
    public static final <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    /**
     * An empty list gives -1.
     */
    public static final <T> int lastIndex(List<? extends T> list) {
        return list.size() - 1;
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Size 0 gives the shared empty list, size 1 a singleton of element 0, and 2 or more the same
     * list, only cast.
     */
    public static final <T> List<T> optimizeReadOnlyList(List<? extends T> list) {
        switch(list.size()) {
            case 0: {
                return emptyList();
            }
            case 1: {
                return Collections.singletonList(list.get(0));
            }
            default: {
                return (List<T>)list;
            }
        }
    }

    /**
     * A non-empty array becomes a fixed-size list backed by that array.
     */
    public static final <T> List<T> listOf(T... elements) {
        return elements.length > 0 ? Arrays.asList(elements) : ListUtilsKt.emptyList();
    }
}
