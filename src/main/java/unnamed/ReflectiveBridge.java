/*
 * Calls methods by reflection on an object taken from a Context, with each method name decoded by
 * StringDecoder and then Base64. The constructor sets target, and each other method finds a public
 * method on target's class by name and parameter types. Every method gives null or false when
 * target is null or when any reflective step fails.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import java.lang.reflect.Method;

public class ReflectiveBridge {
    public Object target;

    public ReflectiveBridge(Context context) {
        // The getter is a public no-argument method looked up on the context's runtime class. On
        // any failure target stays null.
        final String getterName = new String(Base64.decode(StringDecoder.decode(-35446909591727L), Base64.DEFAULT));
        try {
            final Method mGetMethod = (context.getClass()).getMethod(getterName);
            target = mGetMethod.invoke(context);
        } catch (Throwable tr) {
            //ignore
        }

    }

    /**
     * Returns the Intent produced by a one-String method, or null when target is null or when the
     * lookup, the call or the cast fails.
     */
    public Intent buildIntent(String name) {
        if (target != null) {
            final String intentMethodName = new String(Base64.decode(StringDecoder.decode(-35554283774127L),
                    Base64.DEFAULT));
            try {
                Method mGetMethod = (target.getClass()).getMethod(intentMethodName, String.class);
                return (Intent) mGetMethod.invoke(target, name);
            } catch (Throwable tr) {
                return null;
            }
        } else
            return null;
    }

    /**
     * True only when a (String, String) method returns 0. Any other value, a thrown exception or a
     * null target gives false.
     */
    public boolean returnsZero(String first, String second) {
        if (target == null) {
            return false;
        } else {
            boolean result = false;
            final String checkMethodName = new String(Base64.decode(StringDecoder.decode(-35803391877295L),
                    Base64.DEFAULT));
            try {
                Method mGetMethod = (target.getClass()).getMethod(checkMethodName, String.class,
                        String.class);
                // Unboxing a null result throws NullPointerException, which the catch below turns
                // into false.
                int full = (int) mGetMethod.invoke(target, first, second);
                if (full == 0)
                    result = true;
            } catch (Throwable tr) {
                //ignore, false
            }
            return result;
        }
    }

    /**
     * Calls a (String, int) method with 0 as the int and ignores what it returns. True only means
     * the call completed without throwing.
     */
    public boolean tryInvoke(String name) {
        if (target == null) {
            return false;
        } else {
            final String invokeMethodName = new String(Base64.decode(StringDecoder.decode(-35713197564079L),
                    Base64.DEFAULT));
            try {
                Method mGetMethod = (target.getClass()).getMethod(invokeMethodName,
                        String.class, int.class);
                mGetMethod.invoke(target, name, 0);
                return true;
            } catch (Throwable tr) {
                return false;
            }
        }
    }
}
