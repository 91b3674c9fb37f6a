/*
 * A NavAction that stands for one named task: it keeps the task name and optional data, shows a
 * fixed icon, and when performed sends a TaskerIntent broadcast carrying the name. loadAllTasks
 * queries a content provider and builds one item from each row. Titles format a string resource
 * with the task name, and the summary is the name itself.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.pridatia.navigation.gesture.control.R;

import java.util.ArrayList;
import java.util.List;

public class TaskerLaunchItem extends NavAction {
    public final String taskName, taskData;

    public TaskerLaunchItem(final String taskName, final String data) {
        super(0);
        this.taskName = taskName;
        this.taskData = data;
        setIconRes(R.drawable.ic_flash_on_black_24dp);
        setEnabled(true);
    }

    public static TaskerLaunchItem createForTask(final String taskName, final Context context) {
        // Items made here always carry null data.
        return new TaskerLaunchItem(taskName, null);
    }

    public static TaskerLaunchItem[] loadAllTasks(final Context context) {
        // Passing null for projection, selection and sort asks for every column and row the
        // provider returns. A null cursor, such as when no provider answers, yields an empty
        // array.
        final Cursor cursor = context.getContentResolver()
                .query(
                        Uri.parse(StringDecoder.decode(-12245496258735L)), null,
                        null, null, null);
        final List<TaskerLaunchItem> providerList = new ArrayList<>();
        if (cursor != null) {
            // Both columns must exist, because getColumnIndex returns -1 for a missing column and
            // getString then fails.
            final int columnIndexTaskName = cursor.getColumnIndex(StringDecoder.decode(-12438769787055L));
            final int columnIndexDataName = cursor.getColumnIndex(StringDecoder.decode(-12460244623535L));
            while (cursor.moveToNext()) {
                final TaskerLaunchItem item =
                        new TaskerLaunchItem(cursor.getString(columnIndexTaskName), cursor.getString(columnIndexDataName));
                providerList.add(item);
            }
            cursor.close();
        }
        // Both branches return an array, so callers never receive null; zero rows give a
        // zero-length array.
        return providerList.isEmpty() ? new TaskerLaunchItem[0] : providerList.toArray(new TaskerLaunchItem[0]);
    }

    @Override
    public String[] requiredPermissions() {
        return new String[0];
    }

    @Override
    public ActionType[] getActionTypes() {
        return new ActionType[]{TaskerActionTypes.LAUNCH};
    }

    @Override
    public boolean perform(@NonNull final AppContext context, @NonNull final SettingsListener target) {
        // Returns true as soon as the broadcast is sent. Whether any receiver handled it is not
        // checked.
        context.sendBroadcast(new TaskerIntent(taskName));
        return true;
    }

    @Override
    public String getTitle(@NonNull final Context context) {
        // The title resource is formatted with taskName as its single argument.
        return context.getString(getTitleResId(), taskName);
    }

    @Override
    public String getSummary(@NonNull final Context context) {
        return taskName;
    }

    @Override
    public String getTypeId() {
        return StringDecoder.decode(-12232611356847L);
    }

    @Override
    public String getTaskName() {
        return taskName;
    }

    @Override
    public SdkRequirement getResultType() {
        return SystemActions.TASKER;
    }

    @Override
    public int getTitleResId() {
        return R.string.launch_tasker_task;
    }
}
