package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.pridatia.navigation.gesture.control.R;

/**
 * Links, packages and the app-store listing.
 * The app-store side is a stand-in: no store is asked, resolveStore answers "not paid", and
 * nothing here unlocks a paid feature; openStoreListing only opens the public listing page.
 */
public final class ProPreferenceWriter {
    public static final String MARKET_DETAILS = "market://details?id=";
    public static final String WEB_DETAILS = "https://play.google.com/store/apps/details?id=";

    private ProPreferenceWriter() {
    }

    /**
     * What the store answers for this app: always "not paid" here. A test may build its own Store.
     */
    public static final class Store {
        public final boolean paid;

        public Store(boolean paid) {
            this.paid = paid;
        }

        public boolean isPaid() {
            return paid;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Store && ((Store) other).paid == paid;
        }

        @Override
        public int hashCode() {
            return paid ? 1 : 0;
        }
    }

    public static Store resolveStore(Context context) {
        return new Store(false);
    }

    /**
     * Opens the store listing of the package; without a store app, its web page.
     */
    public static void openStoreListing(Context context, String packageName, Store store) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_DETAILS + packageName));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openLink(context, WEB_DETAILS + packageName);
        }
    }

    public static void openLink(Context context, String url) {
        openLinkWithTitle(context, url, null);
    }

    /**
     * Opens the link in a browser; with a title, through a chooser of that title.
     */
    public static void openLinkWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (title != null) intent = Intent.createChooser(intent, title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, R.string.no_browser_installed);
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The package of the default home app, or null when there is none.
     */
    public static String getDefaultLauncher(PackageManager pm) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = pm.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        return info == null || info.activityInfo == null ? null : info.activityInfo.packageName;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static IntentFilter createFilter(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        return filter;
    }

    public static boolean canResolve(PackageManager pm, Intent intent) {
        return intent.resolveActivity(pm) != null;
    }
}
