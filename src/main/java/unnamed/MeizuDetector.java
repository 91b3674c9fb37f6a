/*
 * Reports whether the device manufacturer, lowercased, matches one fixed name exactly.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public class MeizuDetector {

    public static boolean isMeizu() {
        String manufacturer = Build.MANUFACTURER;
        // A fixed English locale keeps the lowercasing the same on any device locale, such as one
        // with Turkish dotted-I rules.
        return manufacturer.toLowerCase(Locale.ENGLISH).equals("meizu");
    }
}
