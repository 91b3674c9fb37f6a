/*
 * Reads a package's signing certificate by reflection. The constructor calls a no-argument method
 * on the Context, whose name is Base64-decoded from an encoded string, and keeps the result as
 * target. getSignature and getSignatureHash then call a method of target that takes a String and
 * an int, passing another decoded name together with GET_SIGNATURES. Exceptions in the reflective
 * calls are swallowed: target stays null, getSignature returns null and getSignatureHash returns
 * 0.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.lang.reflect.Method;

public class SignatureHelper {

    public Object target;

    public SignatureHelper(Context context) {
        String methodName = new String(Base64.decode(StringDecoder.decode(-36211413770415L), Base64.DEFAULT));
        Object resolved = null;
        try {
            resolved = context.getClass().getMethod(methodName).invoke(context);
        } catch (Throwable ignore) {
        }
        target = resolved;
    }

    public byte[] getSignature() {
        String methodName = new String(Base64.decode(StringDecoder.decode(-36975917949103L), Base64.DEFAULT));
        String nameArg = new String(Base64.decode(StringDecoder.decode(-37066112262319L), Base64.DEFAULT));
        byte[] signature = null;
        try {
            // A null target makes this throw, and the catch leaves the result at its default.
            final Method pi = target.getClass().getMethod(methodName, String.class, int.class);
            PackageInfo invoke = (PackageInfo) pi.invoke(target, nameArg, PackageManager.GET_SIGNATURES);
            // Only the first signature is used; an empty array throws and is caught, returning
            // null.
            signature = invoke.signatures[0].toByteArray();
        } catch (Throwable ignore) {
        }
        return signature;
    }

    public int getSignatureHash() {
        String methodName = new String(Base64.decode(StringDecoder.decode(-36658090369199L), Base64.DEFAULT));
        String nameArg = new String(Base64.decode(StringDecoder.decode(-36748284682415L), Base64.DEFAULT));
        int hashCode = 0;
        try {
            final Method pi = target.getClass().getMethod(methodName, String.class, int.class);
            PackageInfo invoke = (PackageInfo) pi.invoke(target, nameArg, PackageManager.GET_SIGNATURES);
            // Failure also yields 0, so a real hash of 0 cannot be told apart from a failed
            // lookup.
            hashCode = invoke.signatures[0].hashCode();
        } catch (Throwable ignore) {
        }
        return hashCode;
    }
}
