package unnamed;

/**
 * Creates descriptors for classes and functions and renders function types as text.
 */
public class TypeNameFactory {

    public DeclarationContainer createTyped(Class jClass, String varName) {
        return new PrintableName(jClass, varName);
    }

    public ClassDescriptor createRaw(Class jClass) {
        return new ClassHandle(jClass);
    }

    /**
     * Returns the given function handle as a callable descriptor.
     */
    public CallableDescriptor wrap(FunctionHandle name) {
        return name;
    }

    /**
     * Returns the printable name for types that are given as lambdas. This is the java name of the
     * interface being implemented.
     */
    public String nameOf(Arity1Function f) {
        return interfaceName(f);
    }

    /**
     * Returns the printable name for the first interface of the given object, without the
     * "kotlin.jvm.functions." prefix.
     */
    public String interfaceName(FunctionObject o) {
        // Uses only the first declared interface; a class implementing none throws
        // ArrayIndexOutOfBoundsException.
        String s = o.getClass().getGenericInterfaces()[0].toString();
        // Drops the 21-character prefix, so "kotlin.jvm.functions.Function1<...>" becomes
        // "Function1<...>".
        return s.startsWith("kotlin.jvm.functions.") ? s.substring(21) : s;
    }
}
