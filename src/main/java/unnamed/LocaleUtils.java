package unnamed;

import java.util.Locale;

/**
 * Whether the texts can be joined as the English strings are built.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * True when the device's language is English.
     */
    public static boolean isLocaleMatch() {
        return Locale.ENGLISH.getLanguage().equals(Locale.getDefault().getLanguage());
    }
}
