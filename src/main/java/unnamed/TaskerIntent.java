package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The broadcast that asks Tasker to run a task by its name, through Tasker's public intent
 * interface, and the check whether Tasker may be asked.
 */
public class TaskerIntent extends Intent {

    public static final String ACTION_TASK = "net.dinglisch.android.tasker.ACTION_TASK";
    public static final String EXTRA_TASK_NAME = "task_name";
    public static final String EXTRA_VERSION_NUMBER = "version_number";
    public static final String VERSION_NUMBER = "1.1";
    public static final String PERMISSION_RUN_TASKS = "net.dinglisch.android.tasker.PERMISSION_RUN_TASKS";

    /**
     * Whether a task can be run, and if not, what the user has to do.
     */
    public enum TaskerPermissionState implements PermissionNotice.Detail {
        /**
         * Tasks can be run.
         */
        READY,
        /**
         * Tasker is not installed (nothing receives its broadcast).
         */
        SETUP_REQUIRED,
        /**
         * This app may not run Tasker's tasks yet.
         */
        ACCESS_REQUIRED,
        /**
         * The permission could not be checked.
         */
        PERMISSION_ERROR
    }

    public TaskerIntent(String taskName) {
        super(ACTION_TASK);
        putExtra(EXTRA_TASK_NAME, taskName);
        putExtra(EXTRA_VERSION_NUMBER, VERSION_NUMBER);
    }

    public static TaskerPermissionState getState(Context context) {
        try {
            if (context.getPackageManager().queryBroadcastReceivers(new Intent(ACTION_TASK), 0).isEmpty()) {
                return TaskerPermissionState.SETUP_REQUIRED;
            }
            if (ContextCompat.checkSelfPermission(context, PERMISSION_RUN_TASKS) != PackageManager.PERMISSION_GRANTED) {
                return TaskerPermissionState.ACCESS_REQUIRED;
            }
            return TaskerPermissionState.READY;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return TaskerPermissionState.PERMISSION_ERROR;
        }
    }
}
