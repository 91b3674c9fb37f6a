package unnamed;

/**
 * An entry kept per owner by a PersistentEntryMap.
 */
public interface PersistentEntry {

    /**
     * The value handed out for an owner: a copy, so changing it leaves the stored entry alone.
     */
    <V extends PersistentEntry> V getValue();
}
