/*
 * A ProgressDialog that applies UiHelper.styleDialog each time it is shown.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogEx extends ProgressDialog {
    public ProgressDialogEx(Context context) {
        super(context);
    }

    public ProgressDialogEx(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        // super.show() runs first so the dialog has been created before it is styled.
        super.show();

        UiHelper.styleDialog(this);
    }
}
