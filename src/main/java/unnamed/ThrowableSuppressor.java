/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, with the Method looked up once when SuppressedMethods is initialized. If the lookup
 * finds nothing, addSuppressed does nothing. Errors from the reflective call are rethrown
 * unchecked through sneakyThrow. createDefault separately returns a new kotlin
 * PlatformImplementations instance.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Objects;

public class ThrowableSuppressor {
    public kotlin.internal.PlatformImplementations createDefault() {
        return new kotlin.internal.PlatformImplementations();
    }

    /**
     * Example: addSuppressed(a, b) calls a.addSuppressed(b). An exception thrown by the target
     * arrives wrapped in InvocationTargetException and is rethrown as it is.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Method m = SuppressedMethods.addSuppressedMethod;
            if (m != null) {
                m.invoke((Object)cause, new Object[]{exception});
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class SuppressedMethods {
        public static final SuppressedMethods INSTANCE = new SuppressedMethods();
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        static {
            // Both lookups scan the public methods of Throwable; a missing match leaves its field
            // null.
            Method[] methods = Throwable.class.getMethods();
            Method found = null;
            for (Method method : methods) {
                if (Objects.equals(method.getName(), "addSuppressed")
                        && Objects.equals(ArraysUtil.singleOrNull(method.getParameterTypes()), Throwable.class)) {
                    found = method;
                    break;
                }
            }
            addSuppressedMethod = found;
            Method getter = null;
            for (Method method : methods) {
                if (Objects.equals(method.getName(), "getSuppressed")) {
                    getter = method;
                    break;
                }
            }
            getSuppressedMethod = getter;
        }
    }
}
