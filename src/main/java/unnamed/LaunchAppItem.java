/*
 * A NavAction that launches an installed app by package name, which it also returns as its
 * argument. listLaunchable queries the activities matching an intent built from decoded action and
 * category strings, sorts them by display name, and wraps each one with its label and icon.
 * createVerified builds one item from a package name. perform fetches the package's launch intent
 * and starts it either directly or through a PendingIntent, as the session preferences choose.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.pridatia.navigation.gesture.control.R;

import java.util.Collections;
import java.util.List;

public class LaunchAppItem extends NavAction {
    public final String packageName, label;

    public LaunchAppItem(String packageName, String label) {
        this(packageName, label, null);
    }

    public LaunchAppItem(String packageName, String label, Drawable icon) {
        super(0);
        this.packageName = packageName;
        this.label = label;
        this.setIconDrawable(icon);
        this.setEnabled(true);
    }

    public static LaunchAppItem createVerified(String packageName, Context context) throws ShortcutException {
        final PackageManager packageManager = context.getPackageManager();
        // The label stays the package name when the package cannot be found.
        String label = packageName;
        try {
            ApplicationInfo ai = packageManager.getApplicationInfo(packageName, 0);
            label = ai.loadLabel(packageManager).toString();
            // check the signing certificate of this app itself
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Compares the hash code of the first signature of this app's own package, not the
            // target package, with a fixed constant. A mismatch throws ShortcutException, which
            // escapes because only NameNotFoundException is caught. The check runs only when the
            // target package exists.
            Signature sig = packageInfo.signatures[0];
            if (sig.hashCode() != 353303210)
                throw new ShortcutException(StringDecoder.decode(-7963413864623L));
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, and an item is still returned.
            e.printStackTrace();
        }
        return new LaunchAppItem(packageName, label);
    }

    public static LaunchAppItem[] listLaunchable(Context context) {
        final PackageManager pm = context.getPackageManager();
        final Intent mainIntent = new Intent(StringDecoder.decode(-7967708831919L), null)
                .addCategory(StringDecoder.decode(-8083672948911L));
        List<ResolveInfo> pkgAppsList = pm.queryIntentActivities(mainIntent, 0);
        // Sorted in place before the array is filled, so the result keeps display-name order.
        Collections.sort(pkgAppsList, new ResolveInfo.DisplayNameComparator(pm));

        LaunchAppItem[] apps = new LaunchAppItem[pkgAppsList.size()];
        int i = 0;
        for (ResolveInfo info : pkgAppsList) {
            // One item per resolved activity: a package with several matching activities yields
            // several items with the same package name.
            apps[i] = new LaunchAppItem(
                    info.activityInfo.packageName,
                    info.loadLabel(pm).toString(),
                    info.loadIcon(pm));
            i++;
        }
        return apps;
    }

    @Override
    public boolean perform(AppContext context, SettingsListener session) {
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
            ToastUtils.showToast(context, context.getString(R.string.app_package_not_found, packageName));
            // Returns true even though nothing was launched, once the toast has been shown.
            return true;
        }

        launchIntent.addCategory(StringDecoder.decode(-7808795041967L));

        if (session.getPreferences()
                .usePendingIntent()) {
            try {
                // FLAG_IMMUTABLE exists only from API 23 (M), so 0 is used below that. The request
                // code is always 0.
                int flag = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? 0 :
                        PendingIntent.FLAG_IMMUTABLE;
                PendingIntent.getActivity(context, 0, launchIntent, flag)
                        .send();
            } catch (PendingIntent.CanceledException e) {
                // A cancelled PendingIntent is only logged, and perform still reports true.
                e.printStackTrace();
            }
        } else {
            context.startActivity(launchIntent);
        }

        return true;
    }

    @Override
    public int getRequestCode() {
        // A string resource id that getTitle also uses as a format string with the label as its
        // argument.
        return R.string.launch_app;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(getRequestCode(), label);
    }

    @Override
    public String getDescription(Context context) {
        return this.label;
    }

    @Override
    public String getTypeId() {
        return StringDecoder.decode(-7950528962735L);
    }

    @Override
    public String getArgument() {
        return packageName;
    }

    @Override
    public SdkRequirement copy() {
        // Returns the shared SystemActions.DEFAULT_REQUIREMENT instead of anything derived from
        // this item.
        return SystemActions.DEFAULT_REQUIREMENT;
    }
}
