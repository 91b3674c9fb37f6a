/*
 * Wraps a PointerIcon that may be null. The nested class calls PointerIcon factory methods
 * directly, and fromSystemIcon uses it only on API 24 or later, returning an empty holder on older
 * releases.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.PointerIcon;

public final class PointerIconHolder {
    public final PointerIcon pointerIcon;

    /**
     * Every method here needs API 24, because PointerIcon does not exist on older releases;
     * callers must check the version first, as fromSystemIcon does.
     */
    public static class PointerIconApi24 {
        public static PointerIcon create(Bitmap bitmap, float hotSpotX, float hotSpotY) {
            return PointerIcon.create(bitmap, hotSpotX, hotSpotY);
        }

        public static PointerIcon getSystemIcon(Context context, int type) {
            return PointerIcon.getSystemIcon(context, type);
        }

        public static PointerIcon load(Resources resources, int resourceId) {
            return PointerIcon.load(resources, resourceId);
        }
    }

    public PointerIconHolder(PointerIcon pointerIcon) {
        this.pointerIcon = pointerIcon;
    }

    public static PointerIconHolder fromSystemIcon(Context context, int pointerType) {
        if (Build.VERSION.SDK_INT >= 24) {
            return new PointerIconHolder(PointerIconApi24.getSystemIcon(context, pointerType));
        }

        // Below API 24 the holder carries null, so getIcon returns null.
        return new PointerIconHolder(null);
    }

    /**
     * The icon is returned as Object; callers cast it to PointerIcon and must expect null.
     */
    public Object getIcon() {
        return pointerIcon;
    }
}
