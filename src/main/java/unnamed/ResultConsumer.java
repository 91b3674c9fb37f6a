package unnamed;

/**
 * Takes one value.
 */
public interface ResultConsumer<T> {
    void accept(T value);
}
