/*
 * Lets a widget accept a tint list and a Porter-Duff mode for its check mark.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface CheckMarkTintable {
    void setSupportCheckMarkTintList(ColorStateList tintList);

    void setSupportCheckMarkTintMode(PorterDuff.Mode tintMode);
}
