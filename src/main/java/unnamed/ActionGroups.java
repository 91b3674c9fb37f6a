package unnamed;

/**
 * The group TriggerType's actions are listed in.
 */
public final class ActionGroups {

    public static final ActionGroup VISIBILITY = SystemActions.VISIBILITY;

    private ActionGroups() {
    }
}
