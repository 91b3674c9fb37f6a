package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * Checks which activity is the default home screen.
 */
public class LauncherChecker {
    public final Context context;

    public LauncherChecker(Context context) {
        this.context = context;
    }

    /**
     * True when the default home activity is the given package and class.
     */
    public boolean check(String packageName, String className) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        ActivityInfo activity = info != null ? info.activityInfo : null;
        return activity != null && packageName.equals(activity.packageName) && className.equals(activity.name);
    }
}
