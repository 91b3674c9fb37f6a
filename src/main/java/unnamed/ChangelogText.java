package unnamed;

/**
 * The changelog as HTML, one entry per version code, newest first. The entries here are short
 * placeholders; the app's own changelog text is not part of this tree.
 */
public final class ChangelogText {
    public static final int[] VERSIONS = {128};
    public static final String[] ENTRIES = {"<b>Version 128</b><br>Bug fixes and improvements.<br>"};

    private ChangelogText() {
    }

    public static String getAll() {
        return getSince(0);
    }

    /**
     * Entries of versions newer than the given version code.
     */
    public static String getSince(int versionCode) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < VERSIONS.length; i++) {
            if (VERSIONS[i] > versionCode) text.append(ENTRIES[i]);
        }
        return text.toString();
    }
}
