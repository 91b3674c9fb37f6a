package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.pridatia.navigation.gesture.control.R;
import androidx.appcompat.app.AlertDialog;

/**
 * The dialogs that tell the user how to set up what an action needs.
 */
public final class PermissionDialogs {

    private PermissionDialogs() {
    }

    /**
     * The dialog for a Tasker state: installing Tasker, or opening this app's settings to allow
     * running Tasker's tasks.
     */
    public static Dialog create(Context context, TaskerIntent.TaskerPermissionState state) {
        return create(context, state, 0);
    }

    /**
     * The dialog BackgroundDialogActivity shows for a notice; closing it ends the activity.
     */
    public static Dialog createDialog(Activity activity, PermissionNotice.Detail detail) {
        Dialog dialog = create(activity, (TaskerIntent.TaskerPermissionState) detail, R.style.PermDialog);
        dialog.setOnDismissListener(d -> activity.finishAffinity());
        return dialog;
    }

    public static Dialog create(Context context, TaskerIntent.TaskerPermissionState state, int theme) {
        AlertDialog.Builder builder = theme == 0 ? new AlertDialog.Builder(context) : new AlertDialog.Builder(context, theme);
        if (state == TaskerIntent.TaskerPermissionState.ACCESS_REQUIRED) {
            builder.setTitle(R.string.tasker_access_title)
                    .setMessage(R.string.tasker_access_desc)
                    .setPositiveButton(R.string.settings, (dialog, which) -> context.startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", context.getPackageName(), null))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                    .setNegativeButton(R.string.cancel, null);
        } else {
            builder.setTitle(R.string.tasker_setup_title)
                    .setMessage(R.string.tasker_setup_desc)
                    .setPositiveButton(R.string.okay, null);
        }
        return builder.create();
    }
}
