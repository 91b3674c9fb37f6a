package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog builder: the androidx AlertDialog.Builder, under the name the code uses.
 */
public class AlertBuilder extends AlertDialog.Builder {

    public AlertBuilder(Context context) {
        super(context);
    }

    public AlertBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
