package unnamed;

/**
 * A pool of reusable objects, as ObjectPool implements it.
 */
public interface Pool<T> {
    T acquire();

    boolean release(T instance);

    void releaseAll(T[] instances, int count);
}
