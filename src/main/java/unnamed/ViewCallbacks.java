/*
 * Receives notice when a view is attached, detached or recycled.
 */
package unnamed;

import android.view.View;

public interface ViewCallbacks {
    void onViewAttached(View view);

    void onViewDetached(View view);

    void onViewRecycled(View view);
}
