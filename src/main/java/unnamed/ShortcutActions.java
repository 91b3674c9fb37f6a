package unnamed;

/**
 * The action of the launcher shortcuts PluginBinding.toCreateResult makes; ShortcutReceiver
 * accepts only intents with it.
 */
public final class ShortcutActions {

    public static final String ACTION = "com.pridatia.navigation.gesture.control.RUN_SHORTCUT";

    private ShortcutActions() {
    }
}
