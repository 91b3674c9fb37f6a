package unnamed;

/**
 * Stand-in for the licence check's state; the licence service is outside these sources and always
 * refuses, so the result never holds a granted bit.
 */
public class LicenseStatus {

    public static final LicenseStatus instance = new LicenseStatus();

    public int requested;
    public int result;

    public static LicenseStatus getInstance() {
        return instance;
    }

    /**
     * Starts a check for the given feature bits; the result is cleared.
     */
    public void prepare(int flags) {
        requested = flags;
        result = 0;
    }

    /**
     * Asks the licence service; it grants nothing.
     */
    public void evaluate(int flags) {
        result = 0;
    }

    public int getResult() {
        return result;
    }
}
