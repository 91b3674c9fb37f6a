package unnamed;

/**
 * Receives a WindowEvent when a window is added or removed.
 */
public interface ChangeListener2 {
    void onAdded(WindowEvent event);

    void onRemoved(WindowEvent event);
}
