package unnamed;

/**
 * Creates view models; ViewModelFactory implements its Factory.
 */
public final class ModelProvider {

    public interface Factory {
        <T extends ViewModelBase> T create(Class<T> modelClass, CreationArgs extras);

        ViewModelBase createDefault(Class modelClass);
    }
}
