package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lock-free queue built from a chain of QueueSegment objects; _cur points at the segment in use
 * and only moves forward via getNext.
 */
public class ConcurrentSegmentQueue<E> {

    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentSegmentQueue.class, Object.class, "_cur");

    private volatile Object _cur;

    public ConcurrentSegmentQueue(boolean multiConsumer) {
        // The queue starts with a single segment.
        _cur = new QueueSegment<E>(8, multiConsumer);
    }

    public final void close() {
        for (;;) {
            QueueSegment<?> arrayQueue = (QueueSegment<?>) _cur;
            // close() closes the segment and tells whether it is closed; false means it is
            // frozen, and the queue moves on to the next segment.
            if (arrayQueue.close()) {
                break;
            }
            // A failed compareAndSet means another thread already moved _cur, and the loop
            // re-reads it either way.
            updater.compareAndSet(this, arrayQueue, arrayQueue.getNext());
        }
    }

    public final boolean addLast(E value) {
        for (;;) {
            QueueSegment<E> arrayQueue = (QueueSegment<E>) _cur;
            int result = arrayQueue.tryAddLast(value);
            // 0: added, 2: rejected, 1: move on to the next segment and retry
            switch (result) {
                case 0:
                    return true;
                case 2:
                    return false;
                case 1:
                    updater.compareAndSet(this, arrayQueue, arrayQueue.getNext());
            }
        }
    }

    public final int size() {
        // Counts only the segment currently held in _cur.
        return ((QueueSegment<?>) _cur).size();
    }

    public final E removeFirst() {
        for (;;) {
            QueueSegment<E> arrayQueue = (QueueSegment<E>) _cur;
            Object result = arrayQueue.removeFirstOrNull();
            // Any value other than the removed marker is returned, null included; the marker sends
            // the loop to the next segment.
            if (result != QueueSegment.removed) {
                return (E) result;
            }
            updater.compareAndSet(this, arrayQueue, arrayQueue.getNext());
        }
    }
}
