/*
 * Copies an ItemSequence into a List, picking the shape by size. No items give the list from
 * ListUtilsKt.emptyList, one item gives a singleton list, and more give an ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ListUtils extends ListBase {

    public static final <T> List<T> toList(ItemSequence<? extends T> sequence) {
        Iterator<? extends T> iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return ListUtilsKt.emptyList();
        } else {
            T element = iterator.next();
            if (!iterator.hasNext()) {
                return Collections.singletonList(element);
            } else {
                ArrayList<T> list = new ArrayList<>();
                // Each pass adds the element already fetched and fetches the next only if one
                // exists, so no item is skipped or added twice.
                while (true) {
                    list.add(element);
                    if (!iterator.hasNext()) {
                        return list;
                    }
                    element = iterator.next();
                }
            }
        }
    }
}
