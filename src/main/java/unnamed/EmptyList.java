package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Kotlin shared empty list.
 */
public final class EmptyList {
    public static final List<Object> INSTANCE = Collections.emptyList();
}
