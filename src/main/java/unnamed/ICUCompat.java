/*
 * Finds the script subtag of a Locale after filling in likely subtags, choosing the mechanism by
 * API level: android.icu ULocale from 24, libcore ICU's addLikelySubtags(Locale) through
 * reflection on 21 to 23, and string-based libcore ICU methods below 21. The static block looks up
 * the reflective methods once, and the helpers fall back to null or the unexpanded locale when
 * those lookups or calls fail.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.icu.util.ULocale;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class ICUCompat {
    public static Method getScriptMethod;
    public static Method addLikelySubtagsMethod;

    static {
        // Below 21 a failed lookup leaves both methods null and is only logged, while on 21 to 23
        // it throws IllegalStateException during class initialisation.
        if (Build.VERSION.SDK_INT < 21) {
            try {
                Class<?> mICUClass = Class.forName("libcore.icu.ICU");
                getScriptMethod = mICUClass.getMethod("getScript", String.class);
                addLikelySubtagsMethod = mICUClass.getMethod("addLikelySubtags", String.class);
            } catch (Exception e) {
                getScriptMethod = null;
                addLikelySubtagsMethod = null;
                Log.w("ICUCompat", e);
            }
        } else if (Build.VERSION.SDK_INT < 24) {
            try {
                Class<?> mICUClass = Class.forName("libcore.icu.ICU");
                addLikelySubtagsMethod = mICUClass.getMethod("addLikelySubtags", Locale.class);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressLint("BanUncheckedReflection")
    public static String getScriptFromTag(String localeName) {
        try {
            if (getScriptMethod != null) {
                return (String) getScriptMethod.invoke(null, localeName);
            }
        } catch (IllegalAccessException e) {
            Log.w("ICUCompat", e);
        } catch (InvocationTargetException e) {
            Log.w("ICUCompat", e);
        }
        return null;
    }

    @SuppressLint("BanUncheckedReflection")
    public static String addLikelySubtagsCompat(Locale locale) {
        String localeName = locale.toString();
        try {
            if (addLikelySubtagsMethod != null) {
                return (String) addLikelySubtagsMethod.invoke(null, localeName);
            }
        } catch (IllegalAccessException e) {
            Log.w("ICUCompat", e);
        } catch (InvocationTargetException e) {
            Log.w("ICUCompat", e);
        }
        return localeName;
    }

    public static String getLocaleScript(Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return ULocaleHelper.getScript2(ULocaleHelper.addLikelySubtags(ULocaleHelper.toULocale(locale)));
        } else if (Build.VERSION.SDK_INT >= 21) {
            try {
                // If the reflective expansion fails, the script of the original locale is used,
                // which is empty when that locale names none.
                return LocaleScriptHelper.getScript3((Locale) addLikelySubtagsMethod.invoke(null, locale));
            } catch (InvocationTargetException e) {
                Log.w("ICUCompat", e);
            } catch (IllegalAccessException e) {
                Log.w("ICUCompat", e);
            }
            return LocaleScriptHelper.getScript3(locale);
        } else {
            String maximizedLocale = addLikelySubtagsCompat(locale);
            if (maximizedLocale != null) {
                return getScriptFromTag(maximizedLocale);
            }
            return null;
        }
    }

    public static class LocaleScriptHelper {
        public static String getScript3(Locale locale) {
            return locale.getScript();
        }
    }

    /**
     * Parameters typed Object are cast back to ULocale, so callers must pass a ULocale.
     */
    public static class ULocaleHelper {
        public static ULocale toULocale(Locale locale) {
            return ULocale.forLocale(locale);
        }

        public static ULocale addLikelySubtags(Object uLocale) {
            return ULocale.addLikelySubtags((ULocale) uLocale);
        }

        public static String getScript2(Object uLocale) {
            return ((ULocale) uLocale).getScript();
        }
    }

}
