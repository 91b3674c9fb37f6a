package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * Version checks of this app and the device.
 */
public class UpdateChecker {

    /**
     * True when this app's version code is below versionCode, or, with checkSdk, the device runs an
     * Android version below sdk.
     */
    public static boolean isUpdateRequired(int versionCode, int sdk, boolean checkSdk) {
        long installed = Long.MAX_VALUE;
        AppContext service = AppContext.instance;
        if (service != null) {
            try {
                PackageInfo info = service.getPackageManager().getPackageInfo(service.getPackageName(), 0);
                installed = info.getLongVersionCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return installed < versionCode || (checkSdk && Build.VERSION.SDK_INT < sdk);
    }
}
