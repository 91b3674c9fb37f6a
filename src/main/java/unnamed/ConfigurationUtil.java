/*
 * Writes a density value straight into a Configuration's densityDpi field.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationUtil {
    public static void setDensityDpi(Configuration configuration, int density) {
        configuration.densityDpi = density;
    }
}
