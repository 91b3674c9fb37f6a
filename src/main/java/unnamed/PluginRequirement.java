package unnamed;

/**
 * Asks the user to install the companion plugin app (ExtraActions).
 */
public class PluginRequirement extends SettingRequest {

    /**
     * Equal to every plugin requirement, to find one in a list.
     */
    public static final PluginRequirement MARKER = new PluginRequirement();
}
