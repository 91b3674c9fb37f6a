package unnamed;

/**
 * Default for a factory asked to create a model without creation arguments.
 */
public final class FactoryDefaults {
    /**
     * Such a factory needs creation arguments, so this always throws.
     */
    public static ViewModelBase createModel(ModelProvider.Factory factory, Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(Class) is unsupported; this factory requires creation arguments");
    }
}
