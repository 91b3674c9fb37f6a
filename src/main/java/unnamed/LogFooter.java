package unnamed;

/**
 * The line that closes a log written by SettingsFragment.
 */
public final class LogFooter {

    private LogFooter() {
    }

    public static String text() {
        return "\n--- end of log ---\n";
    }
}
