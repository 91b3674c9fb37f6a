/*
 * Wraps android.os.Trace behind SDK-level checks, so section markers become no-ops below API 18.
 * isEnabled tries Trace.isEnabled directly. If that method is missing, it falls back to calling
 * Trace.isTagEnabled by reflection with the TRACE_TAG_APP value, and caches the method and tag in
 * static fields on first use. Reflection failures are routed through handleReflectionException.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Trace;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TraceCompat {
    public static Method isTagEnabledMethod;

    public static long appTraceTag;

    public static void endSection() {
        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }

    public static void beginSection(String sectionName) {
        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(sectionName);
        }
    }


    /**
     * An InvocationTargetException is unwrapped: a RuntimeException cause is rethrown as is, and
     * any other cause is wrapped in one. Other reflection failures are only logged, and the caller
     * then returns false.
     */
    public static void handleReflectionException(String caller, Exception e) {
        if (e instanceof InvocationTargetException) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else {
                throw new RuntimeException(cause);
            }
        } else {
            Log.v("Trace", "Unable to call " + caller + " via reflection", e);
        }
    }


    public static boolean isTagEnabled() {
        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                // The field and method are looked up once and reused by later calls.
                if (TraceCompat.isTagEnabledMethod == null) {
                    appTraceTag = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                    TraceCompat.isTagEnabledMethod = Trace.class
                        .getMethod("isTagEnabled", long.class);
                }
                return (boolean) TraceCompat.isTagEnabledMethod.invoke(null, appTraceTag);
            } catch (Exception e) {
                handleReflectionException("isTagEnabled", e);
            }
        }

        // Reached below API 18, or after a reflection failure that was only logged.
        return false;
    }


    @SuppressLint("NewApi")
    public static boolean isEnabled() {
        try {
            // Once the reflective method is cached, the direct call is skipped. A
            // NoSuchMethodError here leads to that caching, so later calls go straight to
            // reflection.
            if (TraceCompat.isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
            // Trace.isEnabled() is not available; fall back to reflection below.
        }

        return TraceCompat.isTagEnabled();
    }
}
