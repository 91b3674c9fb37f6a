package unnamed;

/**
 * The group of the navigation bar hider's actions.
 */
public class ActionCategory extends SystemActions {

    public ActionCategory(int titleRes, Source source) {
        super(titleRes, source);
    }
}
