package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

/**
 * Puts sizes into a bundle (API 21 and up), for BundleKt.
 */
public final class BundleSizeHelper {

    private BundleSizeHelper() {
    }

    public static void putSize(Bundle bundle, String key, Size value) {
        bundle.putSize(key, value);
    }

    public static void putSizeF(Bundle bundle, String key, SizeF value) {
        bundle.putSizeF(key, value);
    }
}
