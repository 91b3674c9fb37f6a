/*
 * Builds settings key strings from encoded constants plus the running SDK level, and reads one
 * integer system setting as a flag. versionedName and versionedKey put the name after a prefix and
 * before a separator followed by SDK_INT. getSdkVersionKey picks a base name for the SDK band and
 * passes it to versionedName. isSettingEnabled reads from Settings.Secure on SDK 16 and below and
 * from Settings.Global above that.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class SettingsKeys {

    public static final String KEY_1 = StringDecoder.decode(-63415736623279L);
    public static final String KEY_2 = StringDecoder.decode(-63544585642159L);
    public static final String KEY_3 = StringDecoder.decode(-63690614530223L);
    public static final String KEY_4 = StringDecoder.decode(-63780808843439L);
    public static final String KEY_5 = StringDecoder.decode(-63879593091247L);
    public static final String KEY_6 = StringDecoder.decode(-63935427666095L);
    public static final String KEY_7 = StringDecoder.decode(-63991262240943L);
    public static final String KEY_8 = StringDecoder.decode(-64047096815791L);
    public static final String KEY_9 = StringDecoder.decode(-64107226357935L);

    /**
     * The result always ends with the numeric SDK level, so the same name gives a different key on
     * each SDK.
     */
    public static String versionedName(String name) {
        return StringDecoder.decode(-62853095907503L).concat(name) + StringDecoder.decode(-62999124795567L) + Build.VERSION.SDK_INT;
    }

    public static String versionedKey(String key) {
        return StringDecoder.decode(-62698477084847L).concat(key) + StringDecoder.decode(-62827326103727L) + Build.VERSION.SDK_INT;
    }

    public static String getSdkVersionKey() {

        // The bands are below 26, 26 to 27, exactly 28, exactly 29, and everything above 29; each
        // gets its own base name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return versionedName(StringDecoder.decode(-63024894599343L));

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return versionedName(StringDecoder.decode(-63080729174191L));

        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            return versionedName(StringDecoder.decode(-63136563749039L));

        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            return versionedName(StringDecoder.decode(-63192398323887L));

        } else {
            return versionedName(StringDecoder.decode(-63252527866031L));
        }
    }

    public static boolean isSettingEnabled(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        ContentResolver resolver = context.getContentResolver();

        // A missing setting reads as 0, so the result is true only when the stored value is
        // exactly 1.
        if (sdk <= 16) {
            return Settings.Secure.getInt(resolver, StringDecoder.decode(-63364197015727L), 0) == 1;
        } else {
            return Settings.Global.getInt(resolver, StringDecoder.decode(-63312657408175L), 0) == 1;
        }
    }
}
