/*
 * Wraps a View's WindowId so that views in the same window compare equal and hash alike, which
 * lets it serve as a map or set key.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public class WindowIdKey implements WindowToken {
    public final WindowId windowId;

    public WindowIdKey(View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof WindowIdKey) && ((WindowIdKey) obj).windowId.equals(this.windowId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
