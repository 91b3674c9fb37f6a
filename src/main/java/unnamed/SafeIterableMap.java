/*
 * Stores entries as a doubly linked chain of Node objects, from head (eldest) to tail (newest),
 * and finds keys by linear scan. Every iterator it hands out is registered in a weak map. remove
 * tells each iterator about a node before unlinking it, so that iterator can step past it. Weak
 * keys let abandoned iterators be collected without explicit unregistering. Ordinary iterators
 * stop at the far end captured when they were created, while iteratorWithAdditions follows links
 * live and so also visits nodes appended later.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

/**
 * Linked map that keeps insertion order and supports removal while iterating.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public class SafeIterableMap<K, V> implements Iterable<Entry<K, V>> {

    public Node<K, V> head;
    public Node<K, V> tail;
    // live iterators, notified when a node is removed
    public WeakHashMap<NodeRemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * Incremented by every put and decremented only by a remove that found its key.
     */
    public int size = 0;

    /**
     * Walks from head and returns the first node whose key equals k, or null; the cost grows with
     * size.
     */
    public Node<K, V> get(K k) {
        Node<K, V> currentNode = head;

        while (currentNode != null && !currentNode.key.equals(k)) {
            currentNode = currentNode.next;
        }

        return currentNode;
    }

    /**
     * An existing key keeps its old value, which is returned. When the entry is inserted, the
     * result is null.
     */
    public V putIfAbsent(K key, V v) {
        Node<K, V> entry = get(key);
        if (entry != null) {
            return entry.value;
        }
        put(key, v);
        return null;
    }

    /**
     * Appends at the tail without looking for the key, so putting "a" twice leaves two nodes and
     * get still finds the first one.
     */
    public Node<K, V> put(K key, V v) {
        Node<K, V> newEntry = new Node<>(key, v);

        size++;
        if (tail == null) {
            head = newEntry;
            tail = head;
        } else {
            tail.next = newEntry;
            newEntry.previous = tail;
            tail = newEntry;
        }
        return newEntry;
    }

    public V remove(K key) {
        Node<K, V> toRemove = get(key);
        if (toRemove == null) {
            return null;
        }
        size--;
        // Iterators are told while the node's links are still intact, because they move off it by
        // following those links.
        if (!iterators.isEmpty()) {
            for (NodeRemovalListener<K, V> iter : iterators.keySet()) {
                iter.onNodeRemoved(toRemove);
            }
        }

        Node<K, V> previous = toRemove.previous;
        Node<K, V> next = toRemove.next;

        if (previous != null) {
            previous.next = next;
        } else {
            head = next;
        }

        if (toRemove.next != null) {
            toRemove.next.previous = previous;
        } else {
            tail = previous;
        }

        // The detached node ends with no links, so anything still holding it sees no neighbors.
        toRemove.next = null;
        toRemove.previous = null;

        return toRemove.value;
    }

    public int size() {
        return size;
    }

    /**
     * Walks from tail back to head, the reverse of iterator().
     */
    public Iterator<Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iter = new DescendingIterator<>(tail, head);
        iterators.put(iter, false);
        return iter;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) o;
        if (size() != map.size()) {
            return false;
        }
        // Entries are compared pairwise in order, so [a=1, b=2] and [b=2, a=1] are unequal.
        Iterator<Entry<K, V>> iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public int hashCode() {
        // Sums the entry hashes, so the result does not depend on order.
        int h = 0;
        Iterator<Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }

    /**
     * Captures head and tail now, so nodes appended afterwards are not visited.
     */
    @Override
    public Iterator<Entry<K, V>> iterator() {
        AscendingIterator<K, V> iter = new AscendingIterator<>(head, tail);
        iterators.put(iter, false);
        return iter;
    }

    /**
     * Both newest and eldest return null when the map is empty.
     */
    public Entry<K, V> newest() {
        return tail;
    }

    public Entry<K, V> eldest() {
        return head;
    }

    /**
     * Reads next links at each step, so nodes appended during iteration are still reached.
     */
    public SafeIterableMap<K, V>.AscendingWithAdditionsIterator iteratorWithAdditions() {
        AscendingWithAdditionsIterator iterator = new AscendingWithAdditionsIterator();
        iterators.put(iterator, false);
        return iterator;
    }


    /**
     * Produces, for example, [a=1, b=2].
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    public static class Node<K, V> implements Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> previous;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Equal only to another Node whose key and value are both equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }

            Node node = (Node) obj;
            return key.equals(node.key) && value.equals(node.value);
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        /**
         * This always throws, since value is final and an entry cannot change in place.
         */
        @Override
        public V setValue(V value1) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }
    }

    public static class AscendingIterator<K, V> extends NodeIterator<K, V> {

        public AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> backward(Node<K, V> entry) {
            return entry.previous;
        }

        @Override
        public Node<K, V> forward(Node<K, V> entry) {
            return entry.next;
        }
    }

    public static class DescendingIterator<K, V> extends NodeIterator<K, V> {

        public DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> backward(Node<K, V> entry) {
            return entry.next;
        }

        @Override
        public Node<K, V> forward(Node<K, V> entry) {
            return entry.previous;
        }
    }

    public abstract static class NodeIterator<K, V> implements Iterator<Entry<K, V>>,
            NodeRemovalListener<K, V> {
        /**
         * end is the last node to return; once next reaches it, advance yields null and iteration
         * stops.
         */
        public Node<K, V> end;
        public Node<K, V> next;

        public NodeIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            end = expectedEnd;
            next = start;
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }

        public final Node<K, V> advance() {
            // A null end means the span this iterator covers was emptied, so nothing follows.
            if (next == end || end == null) {
                return null;
            }
            return forward(next);
        }

        @Override
        public Entry<K, V> next() {
            Node<K, V> result = next;
            next = advance();
            return result;
        }

        /**
         * Example on a, b, c ascending, with next at b and end at c: removing b moves next to c,
         * while removing c instead moves end back to b.
         */
        @Override
        public void onNodeRemoved(Node<K, V> entry) {
            // When the node removed is the only one left to visit, iteration simply ends.
            if (end == entry && entry == next) {
                end = null;
                next = null;
            }
            if (end == entry) {
                end = backward(end);
            }
            if (next == entry) {
                next = advance();
            }
        }

        public abstract Node<K, V> backward(Node<K, V> entry);

        public abstract Node<K, V> forward(Node<K, V> entry);
    }

    public interface NodeRemovalListener<K, V> {
        void onNodeRemoved(Node<K, V> entry);
    }

    public class AscendingWithAdditionsIterator implements Iterator<Entry<K, V>>,
            NodeRemovalListener<K, V> {
        /**
         * current is the node last returned; atStart stays true until the first call to next().
         */
        public Node<K, V> current;
        public boolean atStart = true;

        @Override
        public void onNodeRemoved(Node<K, V> entry) {
            // Steps back so the following next() lands on the removed node's successor; if the
            // head was removed, the iterator restarts from the new head.
            if (entry == current) {
                current = current.previous;
                atStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (atStart) {
                return head != null;
            }
            // Once started, this is true only when the last returned node has a successor.
            return current != null && current.next != null;
        }

        @Override
        public Entry<K, V> next() {
            if (atStart) {
                atStart = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }
    }
}
