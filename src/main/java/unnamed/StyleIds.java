package unnamed;

/**
 * Holds a style resource id.
 */
public final class StyleIds {
    public static final int THEME_STYLE;

    static {
        // Hard-coded resource id; it must match the value R assigns.
        THEME_STYLE = 2131820906;
    }
}
