package unnamed;

/**
 * The target an action runs on: the NavigationService itself or one bar's EdgeOverlayController.
 */
public interface SettingsListener {

    NavigationService getService();

    PrefsStore getPreferences();
}
