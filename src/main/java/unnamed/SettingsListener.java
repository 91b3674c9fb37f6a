package unnamed;

/**
 * The target an action runs on (also spelled ActionTarget): the NavigationService itself or one
 * bar's EdgeOverlayController. getService and getController are one member; an implementer
 * overrides one of the two.
 */
public interface SettingsListener {

    default NavigationService getService() {
        return getController();
    }

    default NavigationService getController() {
        return getService();
    }

    PrefsStore getPreferences();

    /**
     * The preferences of this target (same as getPreferences).
     */
    default PrefsStore getSettings() {
        return getPreferences();
    }
}
