package unnamed;

/**
 * A value attached to an app entry. Its id is the text it is stored as.
 */
public interface EntryTag extends PersistentEntry {

    String getId();
}
