/*
 * Sets a view's tooltip text: on API 26 and later through the platform View method, kept in a
 * nested class, and on earlier versions through the AndroidX TooltipCompat helper.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class TooltipCompat {

    public static void setTooltip(View kid, CharSequence text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TooltipApi.setTooltip(kid, text);
        } else {
            androidx.appcompat.widget.TooltipCompat.setTooltipText(kid, text);
        }
    }

    public static class TooltipApi {
        public static void setTooltip(View kid, CharSequence text) {
            kid.setTooltipText(text);
        }
    }
}
