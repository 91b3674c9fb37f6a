/*
 * Holds one fixed int constant, ic_launcher, for other code to read.
 */
package unnamed;

public final class LauncherIconId {
    public static final int ic_launcher=2130968729;
}
