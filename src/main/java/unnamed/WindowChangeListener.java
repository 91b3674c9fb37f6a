/*
 * Callbacks that receive a WindowEvent when a window is added or removed.
 */
package unnamed;

public interface WindowChangeListener {
    void onAdded(WindowEvent event);

    void onRemoved(WindowEvent event);
}
