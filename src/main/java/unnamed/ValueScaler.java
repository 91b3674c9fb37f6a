package unnamed;

/**
 * Shifts a 0-255 value by an offset and keeps the result within 0-255.
 */
public class ValueScaler {

    public final int offset;
    public int value;

    public ValueScaler(int offset) {
        this.offset = offset;
    }

    public ValueScaler scale(int value) {
        this.value = Math.max(0, Math.min(255, value + offset));
        return this;
    }

    public int result() {
        return value;
    }
}
