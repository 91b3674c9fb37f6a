/*
 * Keeps entries per owner key, loaded from a string set in PrefsStore under one ListKey. Owners
 * without a stored entry fall back to the current default entry. Each stored string is split into
 * an owner key and a value, and the subclass's createEntry parses the value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public abstract class PersistentEntryMap<T extends PersistentEntry> {
	
	public final PrefsStore storage;
	public final PrefKey.ListKey category;
	public final HashMap<String, T> entries;
	public T currentEntry;
	
	public PersistentEntryMap(PrefsStore storage, PrefKey.ListKey category) {
		this.storage = storage;
		// createDefaultEntry runs before category and entries are assigned, so subclass overrides
		// must not rely on those fields.
		currentEntry = createDefaultEntry(storage);
		this.category = category;
		this.entries = new HashMap<>();
		load();
	}
	
	public abstract T createEntry(String value);
	
	public abstract T createDefaultEntry(PrefsStore storage);
	
	public T getCurrentEntry() {
		return currentEntry;
	}
	
	public PrefsStore getStore() {
		return storage;
	}
	
	public T getValueFor(String owner) {
		return find(owner).getValue();
	}
	
	public void load() {
		entries.clear();
		Set<String> entrySet = storage.getStringSetOrEmpty(category);
		for (String entry : entrySet) {
			// Each string must contain the separator; the first part is the owner key, the second
			// the value, and any further parts are ignored. A repeated key keeps the later entry.
			String[] parts = entry.split(StringDecoder.decode(-58936085733551L));
			entries.put(parts[0], createEntry(parts[1]));
		}
	}
	
	/**
	 * Owners with no stored entry get the shared current entry, never null, unless
	 * createDefaultEntry returned null.
	 */
	public T find(String owner) {
		T value = entries.get(owner);
		if (value == null) {
			value = currentEntry;
		}
		return value;
	}
	
	public void reset() {
		currentEntry = createDefaultEntry(storage);
	}
}
