package unnamed;

/**
 * An observer of a lifecycle (androidx LifecycleObserver), as LifecycleHooks names it.
 */
public interface Target extends androidx.lifecycle.LifecycleObserver {
}
