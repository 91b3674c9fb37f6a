package unnamed;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Puts a binder into a bundle (API 18 and up), for BundleKt.
 */
public final class BundleBinderHelper {

    private BundleBinderHelper() {
    }

    public static void putBinder(Bundle bundle, String key, IBinder value) {
        bundle.putBinder(key, value);
    }
}
