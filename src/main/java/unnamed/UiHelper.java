package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import com.pridatia.navigation.gesture.control.R;
import androidx.appcompat.app.AlertDialog;

/**
 * Dialog helpers: a message dialog with an OK button, the
 * prompt shown when a feature needs the pro version, and the styling of the app's own dialogs.
 */
public final class UiHelper {

    private UiHelper() {
    }

    // ---- message dialog

    /** Shown on the main thread, also when a worker thread (a file import) asks for it. */
    public static void showMessage(CharSequence title, CharSequence message, Context context) {
        MainThreadUtils.runOnMain(() -> new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show());
    }

    public static void showMessage(int title, int message, Context context) {
        showMessage(context.getText(title), context.getText(message), context);
    }

    // ---- pro prompt

    /** Opens the app's store listing, where the pro version is offered. */
    public static DialogInterface.OnClickListener getProListener(final Context context) {
        return (dialog, which) -> ProPreferenceWriter.openStoreListing(context, context.getPackageName(),
                ProPreferenceWriter.resolveStore(context));
    }

    /** Tells that the feature needs the pro version, with a button to get it. */
    public static void showProDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.uih_pro_title)
                .setMessage(R.string.uih_pro_message)
                .setNegativeButton(R.string.uih_get_pro, getProListener(context))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    // ---- dialog styling

    /**
     * The app's dialogs bring their own title in their layout, so the window title goes. That can
     * only be asked for before the dialog has its content; later calls leave the dialog as it is.
     */
    public static void styleDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null && window.peekDecorView() == null) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
