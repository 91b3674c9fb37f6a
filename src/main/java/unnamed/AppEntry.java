/*
 * Builds the list of apps a user can pick from and saves which package names were picked. loadApps
 * reads the saved set of package names for a key. It then lists either all installed applications
 * or matching activities from PackageManager, sorted by display name, and marks an entry selected
 * when its package is in that set. Matched names are removed from the set as they are found, so
 * the names left over are saved packages that were not listed; with includeSelected they are
 * appended as selected entries. saveEntries writes package names back.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pridatia.navigation.gesture.control.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Holds the data of one app list entry.
 * <p>
 * Each entry contains: package name, label, icon.
 */
public class AppEntry {
    public final String packageName;
    public final String label;
    public final Drawable icon;
    public boolean selected;

    public AppEntry(String packageName, String label, Drawable icon) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
    }

    /**
     * Stores the package name of every given entry, whether or not it is marked selected.
     */
    public static void saveEntries(PrefsStore store, PrefKey.ListKey key, AppEntry[] entries) {
        String[] selected = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            selected[i] = entries[i].getPackageName();
        }
        saveSelection(store, key, selected);
    }

    public static AppEntry[] loadApps(Context context, PrefsStore store, PrefKey.ListKey key, boolean hideSelf, boolean hideSystem, boolean hideNonLaunchers, boolean includeSelected) {
        HashSet<String> restored = store.getStringSetOrEmpty(key);
        PackageManager pm = context.getPackageManager();
        ArrayList<AppEntry> appEntries = new ArrayList<>();
        AppEntry appEntry;
        if (!hideSystem) {
            List<ApplicationInfo> list = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            Collections.sort(list, new ApplicationInfo.DisplayNameComparator(pm));
            // An empty application list falls back to the activity query with non-launchers
            // hidden; that call takes the else branch, so it recurses only once.
            if (list.isEmpty()) return loadApps(context, store, key, hideSelf, true, true, includeSelected);
            for (ApplicationInfo entry : list) {
                appEntry = new AppEntry(entry.packageName, entry.loadLabel(pm).toString(), entry.loadIcon(pm));
                // An entry whose label equals its package name is skipped before its saved
                // selection is consumed, so that name stays in the leftover set.
                if (hideNonLaunchers && appEntry.getPackageName().equals(appEntry.getLabel()))
                    continue;
                // remove returns true only for the first entry with a given package, so in the
                // activity branch a later activity of the same package stays unselected.
                appEntry.setSelected(restored.remove(appEntry.getPackageName()));
                // Checked after the selection is consumed, so the app's own package is not
                // re-added later as a leftover placeholder.
                if (hideSelf && appEntry.getPackageName().equals(context.getPackageName()))
                    continue;
                appEntries.add(appEntry);
            }

        } else {
            List<ResolveInfo> list = pm.queryIntentActivities(new Intent(StringDecoder.decode(-23197662863535L), null).addCategory(StringDecoder.decode(-23313626980527L)), 0);
            // Adds the activity resolved for LAUNCH_INTENT, if any; it may repeat an entry already
            // in the list.
            ResolveInfo info = pm.resolveActivity(ActionCatalog.LAUNCH_INTENT, 0);
            if (info != null) {
                list.add(info);
            }

            Collections.sort(list, new ResolveInfo.DisplayNameComparator(pm));

            for (ResolveInfo entry : list) {
                appEntry = new AppEntry(entry.activityInfo.packageName, entry.loadLabel(pm).toString(), entry.loadIcon(pm));
                if (hideNonLaunchers && appEntry.getPackageName().equals(appEntry.getLabel()))
                    continue;
                appEntry.setSelected(restored.remove(appEntry.getPackageName()));
                if (hideSelf && appEntry.getPackageName().equals(context.getPackageName()))
                    continue;
                appEntries.add(appEntry);
            }
        }

        if (includeSelected && !restored.isEmpty()) {
            for (String name : restored) {
                // Leftover names use the package name as label and a help icon.
                appEntry = new AppEntry(name, name, ContextCompat.getDrawable(context, R.drawable.ic_baseline_help_outline_24));
                appEntries.add(appEntry.setSelected(true));
            }
        }

        return appEntries.toArray(new AppEntry[0]);
    }

    public static void saveSet(PrefsStore store, PrefKey.ListKey key, Collection<? extends String> set) {
        // Copied into a new set, so duplicate names are stored once.
        store.threadEditor().putStringSet(key, new HashSet<>(set)).apply();
    }

    public static void saveSelection(PrefsStore store, PrefKey.ListKey key, String[] selected) {
        saveSet(store, key, Arrays.asList(selected));
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public AppEntry setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }
}
