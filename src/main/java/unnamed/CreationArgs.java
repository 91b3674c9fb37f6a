package unnamed;

/**
 * Extra arguments handed to a view model initializer when it creates a model.
 */
public abstract class CreationArgs {
}
