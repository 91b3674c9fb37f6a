package unnamed;

/**
 * A value stored as one string. Two values are equal when they serialize to the same string.
 */
public abstract class StorableValue implements EntryTag {

    public abstract String serialize();

    public abstract StorableValue copy();

    @Override
    public String getId() {
        return serialize();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends PersistentEntry> V getValue() {
        return (V) copy();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorableValue && serialize().equals(((StorableValue) o).serialize());
    }

    @Override
    public int hashCode() {
        return serialize().hashCode();
    }

    @Override
    public String toString() {
        return serialize();
    }
}
