package unnamed;

import android.content.Context;

/**
 * Starts a check of the licence with the licence service. That service is outside this app; as
 * its stand-in refuses every licence, a check changes nothing and the licence flags stay unset.
 */
public final class LicenseVerifier {

    private LicenseVerifier() {
    }

    /**
     * @param context     Any context
     * @param showResult  Whether the user is told the outcome
     */
    public static void verify(Context context, boolean showResult) {
    }
}
