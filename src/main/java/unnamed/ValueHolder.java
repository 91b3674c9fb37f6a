package unnamed;

/**
 * Holds an int value until released.
 */
public interface ValueHolder {
    void release();

    int getValue();
}
