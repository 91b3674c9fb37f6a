package unnamed;

/**
 * The owner of a lifecycle (androidx LifecycleOwner), as LifecycleHolder and LifecycleHooks name it.
 */
public interface Event extends androidx.lifecycle.LifecycleOwner {
}
