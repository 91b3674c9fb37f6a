package unnamed;

/**
 * A named preference. Its kind (the nested classes) fixes which PrefsStore getters and putters
 * take it; a name is compared only through matches.
 */
public abstract class PrefKey {

    public final String name;

    public PrefKey(String name) {
        this.name = name;
    }

    public String getKey() {
        return name;
    }

    public boolean matches(String key) {
        return name.equals(key);
    }

    // FloatingButtonLayout's size and position keys (dp and percent values): the bar's are the
    // Position page's zones (CacheKeys.ZONE_*), the handle's are the Appearance page's indicator rows
    public static final IntPrefKey HEIGHT = new IntPrefKey("zone_a");
    public static final IntPrefKey WIDTH = new IntPrefKey("zone_d");
    public static final IntPrefKey VERTICAL_OFFSET = new IntPrefKey("zone_b");
    public static final IntPrefKey POSITION = new IntPrefKey("zone_c");
    public static final IntPrefKey HANDLE_HEIGHT = new IntPrefKey("pref_indicator_thickness_key");
    public static final IntPrefKey HANDLE_POSITION = new IntPrefKey("pref_simple_indicator_alignment_key");
    public static final IntPrefKey HANDLE_WIDTH = new IntPrefKey("simple_ind_width_k");

    @Override
    public String toString() {
        return name;
    }

    public interface boolPref {
        String getKey();
    }

    public interface intPref {
        String getKey();
    }

    public interface longPref {
        String getKey();
    }

    public interface StringPreference {
        String getKey();
    }

    /** A key whose kind is left to the getter or putter that reads it. */
    public static class PreferenceKey extends PrefKey implements boolPref, intPref, longPref, StringPreference {
        public PreferenceKey(String name) {
            super(name);
        }
    }

    public static class BoolPrefKey extends PrefKey implements boolPref {
        public BoolPrefKey(String name) {
            super(name);
        }
    }

    public static class IntPrefKey extends PrefKey implements intPref {
        public IntPrefKey(String name) {
            super(name);
        }
    }

    public static class LongPrefKey extends PrefKey implements longPref {
        public LongPrefKey(String name) {
            super(name);
        }
    }

    public static class StringPrefKey extends PrefKey implements StringPreference {
        public StringPrefKey(String name) {
            super(name);
        }
    }

    /** A string set. */
    public static class ListKey extends PrefKey {
        public ListKey(String name) {
            super(name);
        }
    }

    public static class SetKey extends ListKey {
        public SetKey(String name) {
            super(name);
        }
    }
}
