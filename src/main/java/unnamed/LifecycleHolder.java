/*
 * Deprecated interface extending Event that exposes a LifecycleRegistry through getLifecycle.
 */
package unnamed;

@Deprecated
public interface LifecycleHolder extends Event {
    androidx.lifecycle.LifecycleRegistry getLifecycle();
}
