package unnamed;

import android.view.View;

/**
 * Fresh view ids, from the platform's generator.
 */
public final class ViewIdGenerator {

    private ViewIdGenerator() {
    }

    public static int generateId() {
        return View.generateViewId();
    }
}
