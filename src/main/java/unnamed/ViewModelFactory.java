package unnamed;

import java.util.Objects;

/**
 * A {@link ModelProvider.Factory} implementation that builds the {@link ViewModelBase} instances using the {@link ModelInitializer}.
 */
public final class ViewModelFactory implements ModelProvider.Factory {
    public final ModelInitializer<?>[] initializers;

    /**
     * Creates a {@link ModelProvider.Factory} from a set of {@link ModelInitializer}.
     *
     * @param initializers array of factory initializers, where each of them describe how to
     *                     construct a specific {@link ViewModelBase} of a specific class.
     */
    public ViewModelFactory(ModelInitializer<?>... initializers) {
        // The array is kept as passed, without copying.
        this.initializers = initializers;
    }

    /**
     * Creates the instance with the last initializer declared for the given class.
     *
     * @throws IllegalArgumentException if no declared initializer creates an instance of
     *                                  the required class.
     */
    @Override
    public final <T extends ViewModelBase> T create(Class<T> modelClass,
                                                    CreationArgs extras) {
        ViewModelBase viewModel = null;
        // There is no break, so every matching initializer runs and the last one decides. If the
        // last match returns something other than a ViewModelBase, viewModel becomes null and the
        // call throws.
        for (ModelInitializer<?> initializer : initializers) {
            if (Objects.equals(initializer.getModelClass(), modelClass)) {
                Object created = initializer.getInitializer().initialize(extras);
                viewModel = created instanceof ViewModelBase ? (ViewModelBase) created : null;
            }
        }
        if (viewModel != null) {
            //noinspection unchecked
            return (T) viewModel;
        }

        throw new IllegalArgumentException("No initializer set for given class "
                + modelClass.getName());
    }

    @Override
    public ViewModelBase createDefault(Class modelClass) {
        return FactoryDefaults.createModel(this, modelClass);
    }
}
