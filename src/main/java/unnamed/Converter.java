package unnamed;

/**
 * Stand-in for a one-argument function: turns an A into a B.
 */
public interface Converter<A, B> {
    B initialize(A value);
}
