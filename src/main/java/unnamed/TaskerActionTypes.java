package unnamed;

import android.content.Context;

/**
 * What a Tasker task needs before it runs.
 */
public final class TaskerActionTypes {

    /**
     * Tasker set up and open to this app; a notice when not, and an error when that cannot be
     * checked.
     */
    public static final ActionType LAUNCH = TaskerActionTypes::check;

    private TaskerActionTypes() {
    }

    public static SettingRequest check(Context context) {
        TaskerIntent.TaskerPermissionState state = TaskerIntent.getState(context);
        if (state == TaskerIntent.TaskerPermissionState.PERMISSION_ERROR) {
            throw new UnsupportedOperationException(state.name());
        }
        return state == TaskerIntent.TaskerPermissionState.READY ? null : new PermissionNotice(state);
    }
}
