package unnamed;

import java.util.Iterator;

/**
 * Stand-in for a Kotlin sequence: values produced on iteration.
 */
public interface ItemSequence<T> {
    Iterator<T> iterator();
}
