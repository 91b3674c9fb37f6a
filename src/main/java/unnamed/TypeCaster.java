/*
 * Singleton one-argument function that narrows a coroutine context element to CloseableResource,
 * returning null for any other element.
 */
package unnamed;

public final class TypeCaster extends Arity1Function<CloseableResource> implements Converter<CoroutineContext.Instance, CloseableResource> {
    public static final TypeCaster instance = new TypeCaster();

    public TypeCaster() {
        super(1);
    }

    @Override
    public final CloseableResource convert(CoroutineContext.Instance element) {
        return element instanceof CloseableResource ? (CloseableResource) element : null;
    }
}
