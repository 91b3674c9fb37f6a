package unnamed;

/**
 * Told when NavigationService is switched on or off (NavigationService.setEnabled). Also spelled
 * OsListener, with onEnabled for onServiceStateChanged. Listeners are registered with
 * NavigationService.addOsListener and removed with removeOsListener.
 */
public interface ServiceStateListener {

    void onServiceStateChanged(boolean isEnabled);
}
