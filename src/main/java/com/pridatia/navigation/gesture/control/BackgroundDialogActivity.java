/*
 * Shows one dialog chosen from the launching intent's extras, and most of its buttons and
 * dismissals end the task with finishAffinity. On Android M and up, a non-empty string-array extra
 * of permissions takes precedence. Two specific decoded permissions each get a dialog that opens a
 * settings screen, and any other list gets a dialog that requests the permissions at runtime.
 * Otherwise a serializable Object[] extra is searched for a PermissionNotice marker or a
 * PluginRequirement marker. Runtime permission answers arrive in onRequestPermissionsResult, which
 * toasts the outcome and finishes.
 */
package com.pridatia.navigation.gesture.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;
import java.util.List;

import unnamed.ErrorReporterProvider;
import unnamed.NavigationService;
import unnamed.PermissionDialogs;
import unnamed.PermissionNotice;
import unnamed.PluginRequirement;
import unnamed.ProPreferenceWriter;
import unnamed.StringDecoder;
import unnamed.ToastUtils;

public class BackgroundDialogActivity extends Activity {

    public static final String extraKey = StringDecoder.decode(-25912082194607L);
    public static final String extraValue = StringDecoder.decode(-25937851998383L);

    /**
     * Requests the whole list from the intent with request code 0; the answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestPermission(String[] missingPerms, DialogInterface dialog, int which) {
        requestPermissions(missingPerms, 0);
    }

    private void onHelpClicked(DialogInterface dialog, int which) {
        ProPreferenceWriter.openLinkWithTitle(this, StringDecoder.decode(-25448225726639L), null);
    }

    /**
     * finishAffinity closes this activity and the activities below it in the task that share its
     * affinity, not just this one.
     */
    private void onDismissed(DialogInterface dialog) {
        finishAffinity();
    }

    private void onCancelled(DialogInterface dialog) {
        finishAffinity();
    }

    private void openSettings(DialogInterface dialog, int which) {
        // Opens a settings screen whose data URI is a decoded prefix followed by this app's
        // package name. NEW_TASK is set because finishAffinity closes this task right after.
        startActivity(new Intent(StringDecoder.decode(-25538420039855L), Uri.parse(StringDecoder.decode(-25735988535471L) + getPackageName()))
                .addCategory(StringDecoder.decode(-25774643241135L))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finishAffinity();
    }

    private void onExitClicked(DialogInterface dialog, int which) {
        finishAffinity();
    }

    public final void showPermissionDialog(final String permission, final int numberOfPermissions) {
        // numberOfPermissions only picks the singular or plural title and message; the permission
        // argument decides which settings screen opens.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PermDialog)
                .setTitle(numberOfPermissions > 1 ? R.string.permissions_required : R.string.permission_required)
                .setMessage(numberOfPermissions > 1 ? R.string.permission_notification_and_other_required : R.string.permission_notification_required)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @SuppressLint("InlinedApi")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent settingsIntent = null;
                        // Compares against the same two decoded permissions that onCreate checks;
                        // for any other value no screen opens, but the task still finishes.
                        if (permission.equals(StringDecoder.decode(-11261948747951L)))
                            settingsIntent = new Intent(StringDecoder.decode(-24022296584367L))
                                    .setData(Uri.parse(StringDecoder.decode(-24219865079983L) + getPackageName()));
                        else if (permission.equals(StringDecoder.decode(-12919806124207L)))
                            settingsIntent = new Intent(StringDecoder.decode(-24456088281263L));
                        if (settingsIntent != null) {
                            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(settingsIntent);
                        }
                        finishAffinity();
                    }
                })
                .setOnCancelListener(dialog -> onCancelled(dialog))
                .setNegativeButton(R.string.cancel, (dialog, which) -> onExitClicked(dialog, which));

        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        final Object[] messages;
        final String[] permissionList;
        if (intent == null) return;
        // Below API 23 the permission extra is never read, and only the Object[] extra is handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any failure reading the array extra is logged, shown as a toast and reported when a
            // reporter exists, and then the task closes.
            try {
                permissionList = intent.hasExtra(StringDecoder.decode(-24683721547951L)) ? intent.getStringArrayExtra(StringDecoder.decode(-24683721547951L)) : null;
            } catch (final Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast(this, R.string.permission_required);
                final NavigationService errorReporter = ErrorReporterProvider.getReporter();
                if (errorReporter != null)
                    errorReporter.reportCrash(e);
                finishAffinity();
                return;
            }

            // A missing or empty array falls through to the Object[] extra below.
            if (permissionList != null && permissionList.length > 0) { //Permissions
                final int numberOfPermissions = permissionList.length;
                final List<String> missingPermissions = Arrays.asList(permissionList);
                // The first decoded permission takes precedence over the second, and either takes
                // precedence over the generic request dialog, even when the list holds other
                // permissions.
                if (missingPermissions.contains(StringDecoder.decode(-11261948747951L))) {
                    showPermissionDialog(StringDecoder.decode(-11261948747951L), numberOfPermissions);
                } else if (missingPermissions.contains(StringDecoder.decode(-12919806124207L))) {
                    showPermissionDialog(StringDecoder.decode(-12919806124207L), numberOfPermissions);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PermDialog)
                            .setTitle(numberOfPermissions > 1 ? R.string.permissions_required
                                    : R.string.permission_required)
                            .setMessage(numberOfPermissions > 1 ?
                                    R.string.permissions_required_desc : R.string.permission_required_desc)
                            .setPositiveButton(R.string.okay, (dialog, which) -> requestPermission(permissionList, dialog, which))
                            .setNeutralButton(R.string.settings, (dialog, which) -> openSettings(dialog, which))
                            .setOnCancelListener(dialog -> onDismissed(dialog));

                    builder.show();
                }
                // Returns here so that a permission dialog is never followed by a second dialog
                // from the other extra.
                return;
            }
        }
        final Object extra = intent.getSerializableExtra(StringDecoder.decode(-25422455922863L));
        // An extra of any other type, or an empty array, shows nothing.
        if (extra instanceof Object[]) { //Dialogs
            messages = (Object[]) extra;
            if (messages.length > 0) {
                final List<Object> messagesList = Arrays.asList(messages);
                // contains and indexOf match by equals against the marker, and the matched element
                // is then cast, so it must be a PermissionNotice; a null detail shows nothing.
                if (messagesList.contains(PermissionNotice.MARKER)) {
                    final PermissionNotice permissionNotice = (PermissionNotice) messagesList.get(messagesList.indexOf(PermissionNotice.MARKER));
                    final PermissionNotice.Detail detail = (PermissionNotice.Detail) permissionNotice.getDetail();
                    if (detail != null) {
                        PermissionDialogs.createDialog(this, detail).show();
                    }
                } else if (messagesList.contains(PluginRequirement.MARKER)) {
                    // Both buttons dismiss the dialog, so the dismiss listener ends the task after
                    // the help link opens or after cancel.
                    new AlertDialog.Builder(this, R.style.PermDialog)
                            .setTitle(R.string.da_outs)
                            .setMessage(R.string.da_outs_desc)
                            .setPositiveButton(R.string.get_plugin, (dialog, which) -> onHelpClicked(dialog, which))
                            .setNegativeButton(R.string.cancel, null)
                            .setOnDismissListener(dialog -> onDismissed(dialog))
                            .show();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array (an interrupted request) counts as not granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        // For example, results {GRANTED, DENIED} give not_all_perm_granted, a single DENIED gives
        // perm_not_granted, and an empty array also gives perm_not_granted.
        int messageId = granted ? R.string.permission_granted_may_reboot :
                grantResults.length > 1 ? R.string.not_all_perm_granted : R.string.perm_not_granted;
        ToastUtils.showToast(this, messageId);
        finishAffinity();
    }
}
