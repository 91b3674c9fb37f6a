/*
 * Shows an entry-selection dialog for a bar's data, then runs the chosen work off the calling
 * thread and reports back. runWithFragment posts the dialog through MainThreadUtils. The dialog's
 * listener starts a new Thread that runs processResult, which calls BarProcessor only when the
 * answer was confirmed. processResult then posts the callback with that answer, whether yes or no.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pridatia.navigation.gesture.control.ei.base.BarData;

public class BarImportHelper {


    public static void notifyCallback(Callback callback, boolean success) {
        callback.onResult(success);
    }

    public static void processResult(boolean result, PrefsStore prefsStore, BarData barData, Context ctx, Integer[] resultIds, Callback callback) {
        if (result) {
            BarProcessor.process(prefsStore, barData, ctx, false, DisplayUtils.toIntArray(resultIds));
        }
        MainThreadUtils.post(() -> notifyCallback(callback, result));
    }

    public static void runInBackground(PrefsStore prefsStore, BarData barData, Context ctx, Callback callback, boolean result, Integer[] resultIds) {
        new Thread(() -> processResult(result, prefsStore, barData, ctx, resultIds, callback)).start();
    }

    public static void showEntries(ExportImportDialog.ResultListener listener, BarData barData, Fragment fragment) {
        ExportImportDialog.newInstance(listener, 2, true).setEnabledItems(barData.getEntryCodes()).show(fragment.getParentFragmentManager(), StringDecoder.decode(-78448122159279L));
    }

    public static void runWithFragment(BarData barData, PrefsStore prefsStore, Fragment fragment, Callback callback) {
        // requireContext throws if the fragment isn't attached. The context is captured here,
        // before the dialog is posted, and the listener reuses it later.
        Context ctx = fragment.requireContext();
        ExportImportDialog.ResultListener listener = (confirmed, resultIds) -> runInBackground(prefsStore, barData, ctx, callback, confirmed, resultIds);
        MainThreadUtils.post(() -> showEntries(listener, barData, fragment));
    }

    public interface Callback {
        void onResult(boolean result);
    }

}
