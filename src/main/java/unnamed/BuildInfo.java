package unnamed;

/**
 * Stand-in for the build's generated constants. INSTALL_TIME is the time this build was made
 * (here: the date of the tree's first commit), in milliseconds since the epoch.
 */
public final class BuildInfo {
    public static final long INSTALL_TIME = 1785542400000L;

    private BuildInfo() {
    }
}
