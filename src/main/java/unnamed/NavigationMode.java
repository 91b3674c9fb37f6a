package unnamed;

/**
 * Visual feedback of a bar while a finger is on it; the detector reports the touch through
 * SwipeGestureDetector.GestureListener. reset drops any state before the bar is laid out anew.
 */
public abstract class NavigationMode implements SwipeGestureDetector.GestureListener {
    public final EdgeOverlayController controller;

    public NavigationMode(EdgeOverlayController controller) {
        this.controller = controller;
    }

    public abstract void reset();
}
