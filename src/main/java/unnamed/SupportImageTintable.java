/*
 * Interface for getting and setting a tint color list and Porter-Duff mode on an implementing
 * object.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface SupportImageTintable {
    ColorStateList getSupportImageTintList();
    void setSupportImageTintList(ColorStateList tintList);

    PorterDuff.Mode getSupportImageTintMode();
    void setSupportImageTintMode(PorterDuff.Mode tintMode);
}
