/*
 * Keeps up to a fixed number of reusable objects in an array used as a stack: release pushes at
 * index size and acquire pops the last pushed, so the most recently returned object is handed out
 * first.
 */
package unnamed;

public class ObjectPool<T>
        implements Pool<T> {

    public final Object[] elements;
    public int size;

    /**
     * @param maxSize The max pool size.
     */
    public ObjectPool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.elements = new Object[maxSize];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            final T obj = (T) elements[lastPooledIndex];
            elements[lastPooledIndex] = null;
            --size;
            return obj;
        } else {
            // An empty pool returns null rather than creating an object, so callers must build
            // their own.
            return null;
        }
    }

    @Override
    public boolean release(T instance) {
        if (size < elements.length) {
            elements[size] = instance;
            ++size;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void releaseAll(T[] instances, int count) {
        if (count > instances.length) {
            count = instances.length;
        }

        for (int i = 0; i < count; i++) {
            final T instance = instances[i];
            if (size < elements.length) {
                elements[size] = instance;
                ++size;
            } else {
                // Once the pool is full the remaining instances are dropped without any signal.
                break;
            }
        }
    }
}
