package unnamed;

/**
 * Stand-in for the app's hidden table of configuration strings, which is not part of these
 * sources. Like StringDecoder, each index gives an opaque token made from the index alone: no
 * table and no plain text.
 */
public final class ConfigStrings {

    public static final ConfigStrings instance = new ConfigStrings();

    private ConfigStrings() {
    }

    public static ConfigStrings getInstance() {
        return instance;
    }

    public String get(int index) {
        return "c" + Integer.toHexString(index);
    }
}
