package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

/**
 * Shows an item's DialogAction (a warning the user confirms) before the item is picked. A
 * persistent one is confirmed once for good (its key in the default preferences), any other once
 * per run.
 */
public final class RequirementChecker {

    private RequirementChecker() {
    }

    public static boolean isMissing(Context context, DialogAction handler) {
        if (handler == null || !handler.isEnabled()) {
            return false;
        }
        if (handler.isPersistent()) {
            return !PreferenceManager.getDefaultSharedPreferences(context).getBoolean(handler.getKey(), false);
        }
        return handler.getLastShownTime() == 0;
    }

    /**
     * Shows the dialog; confirming it records that and runs onConfirmed.
     */
    public static void request(Context context, DialogAction handler, Runnable onConfirmed) {
        new AlertDialog.Builder(context)
                .setMessage(handler.resolveMessage(context))
                .setPositiveButton(handler.getPositiveTextRes(), (dialog, which) -> {
                    handler.markShown();
                    if (handler.isPersistent()) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.putBoolean(handler.getKey(), true).apply();
                    }
                    onConfirmed.run();
                })
                .setNegativeButton(handler.getNegativeTextRes(), null)
                .show();
    }
}
