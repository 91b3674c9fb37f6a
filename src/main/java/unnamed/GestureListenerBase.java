package unnamed;

/**
 * The overlay base of GestureListener: an OverlayController whose listeners are
 * GestureListener.Callback. While active (set when the start page is brought to the front, cleared
 * on the next app switch) its view is hidden, as SoftKeyboardMonitor's is while suspended.
 */
public abstract class GestureListenerBase extends OverlayController<GestureListener.Callback> {

    public GestureListenerBase(NavigationService host) {
        super(host);
    }

    public boolean isActive() {
        return isForceHidden();
    }

    public void setActive(boolean active) {
        setForceHidden(active);
    }
}
