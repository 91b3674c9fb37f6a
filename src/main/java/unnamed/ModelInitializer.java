/*
 * Pairs a model class with a converter that builds instances of it from CreationArgs.
 */
package unnamed;

public final class ModelInitializer<T extends ViewModelBase> {
    public final Class<T> modelClass;
    public final Converter<CreationArgs, T> initializer;

    public ModelInitializer(Class<T> modelClass, Converter<? super CreationArgs, ? extends T> initializer) {
        this.modelClass = modelClass;
        // The unchecked cast only narrows the wildcard bounds, so the stored converter takes
        // CreationArgs and yields T.
        this.initializer = (Converter<CreationArgs, T>) initializer;
    }

    public final Converter<CreationArgs, T> getInitializer() {
        return this.initializer;
    }

    public final Class<T> getModelClass() {
        return this.modelClass;
    }
}
