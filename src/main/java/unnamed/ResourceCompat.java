/*
 * Static wrappers that load drawables and color state lists through the AndroidX compat helpers.
 * The annotation silences the restricted-API lint check on AppCompatDrawableManager.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

@SuppressLint("RestrictedAPI")
public final class ResourceCompat {
    public static Drawable getDrawable(Context context, int resId) {
        return androidx.appcompat.widget.AppCompatDrawableManager.get().getDrawable(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return androidx.core.content.ContextCompat.getColorStateList(context, resId);
    }
}
