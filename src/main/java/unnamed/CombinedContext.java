/*
 * Represents a context as a left-leaning chain of nodes, each holding one element over a left
 * context, with lookup, removal and folding all walking that chain from the newest element down.
 * Equality compares element sets through size and containsAll, so two chains holding the same
 * elements in different orders compare equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * A context made of a {@code left} context and one {@code element}.
 */
public final class CombinedContext implements CoroutineContext, Serializable {
    public CombinedContext(CoroutineContext left, Instance element) {
        this.left = left;
        this.element = element;
    }

    /**
     * Either another node or the innermost plain context; containsAll and size treat a non-node
     * left as a single element.
     */
    public final CoroutineContext left;
    public final Instance element;

    public final boolean contains(Instance element) {
        return Objects.equals(this.get(element.getKey()), element);
    }

    public final boolean containsAll(CombinedContext context) {
        CombinedContext next = context;
        while (true) {
            if (!contains(next.element)) {
                return false;
            }
            CoroutineContext nextContext = next.left;
            if (nextContext instanceof CombinedContext) {
                next = (CombinedContext) nextContext;
            } else {
                return contains((Instance) nextContext);
            }
        }
    }

    /**
     * Starts at two because each node counts its own element plus a non-node left at the bottom;
     * each further nested node adds one, so node(node(a,b),c) gives 3.
     */
    public final int size() {
        int size = 2;
        CombinedContext next = this;
        while (true) {
            CoroutineContext nextContext = next.left;
            CombinedContext context = nextContext instanceof CombinedContext ?
                    (CombinedContext) nextContext :
                    null;

            if (context == null) {
                return size;
            }

            size++;
            next = context;
        }
    }

    /**
     * Looks in this element first, then walks down the left contexts.
     */
    @Override
    public <E extends Instance> E get(Key<E> key) {
        CombinedContext cur = this;
        while (true) {
            @SuppressWarnings("unchecked") E element = (E) cur.element.get(key);
            if (element != null) {
                return element;
            }
            CoroutineContext next = cur.left;
            if (next instanceof CombinedContext) {
                cur = (CombinedContext) next;
            } else {
                return next.get(key);
            }
        }
    }

    @Override
    public <R> R fold(R initial,
                      Operation<? super R, ? super Instance, ? extends R> operation
    ) {
        //folds the left context first, then applies this element
        return operation.apply(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        // When this node's element matches the key it is dropped outright and the left chain is
        // returned unchanged.
        if (element.get(key) != null) return left;
        CoroutineContext newLeft = left.minusKey(key);
        // Returns this node itself when nothing was removed below, and collapses to the bare
        // element when the left side becomes empty, so removal never builds a node over an empty
        // left.
        return newLeft == left ? this :
                newLeft == EmptyCoroutineContext.INSTANCE ? element :
                        new CombinedContext(newLeft, element);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof CombinedContext
                && ((CombinedContext) other).size() == size()
                && ((CombinedContext) other).containsAll(this);
    }

    @Override
    public int hashCode() {
        return left.hashCode() + element.hashCode();
    }

    @Override
    public String toString() {
        return "[" + fold("", ToStringFunction.INSTANCE) + "]";
    }


}
