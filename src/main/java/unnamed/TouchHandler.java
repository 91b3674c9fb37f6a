package unnamed;

import android.content.Context;

/**
 * Held by NavigationService from start (API 23 and up) to stop; release drops its context.
 */
public class TouchHandler {
    public Context context;

    public TouchHandler(Context context) {
        this.context = context;
    }

    public void release() {
        context = null;
    }
}
