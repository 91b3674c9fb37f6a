package unnamed;

/**
 * The overlay base of GestureListener: an OverlayController whose listeners are
 * GestureListener.Callback. Its view is force-hidden while the start page is brought to the front,
 * until the next app switch, as SoftKeyboardMonitor's is while hidden.
 */
public abstract class GestureListenerBase extends OverlayController<GestureListener.Callback> {

    public GestureListenerBase(NavigationService host) {
        super(host);
    }
}
