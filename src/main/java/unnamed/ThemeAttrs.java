/*
 * Holds one int constant, themeAttr, for callers to refer to by name.
 */
package unnamed;

public final class ThemeAttrs {
    public static final int themeAttr = 2130969403;
}
