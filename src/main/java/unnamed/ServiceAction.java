package unnamed;

/**
 * The action of ServiceIntent, the broadcast NavigationService sends to its companion component.
 */
public class ServiceAction {
    public static final String ACTION = "com.pridatia.navigation.gesture.control.action.SERVICE";
}
