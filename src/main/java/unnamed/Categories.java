package unnamed;

/**
 * The group LaunchSettingsShortcut's actions come from.
 */
public final class Categories {

    public static final SdkRequirement SETTINGS = SystemActions.settingsShortcut;

    private Categories() {
    }
}
