/*
 * Builds a list of installed applications, each paired with a tag from a persistent map and a
 * selected flag, and writes such lists back to preferences as package-and-tag strings.
 * buildEntries asks getInstalledApps for the apps sorted by display name, which falls back to
 * queryActivityApps when the package manager lists none. Each resulting entry is marked selected
 * when its tag differs from the map's current entry. storeSelected flattens entries into a string
 * set built from package name and tag id.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class TaggedAppEntry<T extends EntryTag> {
    public static final String excludedPackage = StringDecoder.decode(-59202373705903L);

    public final String label, //application name visible in the OS
            packageName; //application id
    public final Drawable icon;
    public final T tag;
    /**
     * The only mutable field; buildEntries sets it and callers may flip it later through
     * setSelected.
     */
    public boolean selected;

    public TaggedAppEntry(String packageName,
                     String label,
                     Drawable icon,
                     T tag) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
        this.tag = tag;
    }

    public static List<ApplicationInfo> getInstalledApps(PackageManager packageManager,
                                                         boolean sortByName) {
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        if (sortByName) {
            Collections.sort(packages, new ApplicationInfo.DisplayNameComparator(packageManager));
        }
        // An empty result triggers a second lookup through activity resolution, which sorts on its
        // own when asked.
        if (packages.isEmpty()) {
            packages = queryActivityApps(packageManager, sortByName);
        }
        return packages;
    }

    public static <T extends EntryTag, P extends PersistentEntryMap<T>> ArrayList<TaggedAppEntry<T>> buildEntries
            (final PackageManager pm, P entryMap) {
        List<ApplicationInfo> installed = getInstalledApps(pm, true);
        ArrayList<TaggedAppEntry<T>> result = new ArrayList<>(installed.size());
        for (ApplicationInfo info : installed) {
            TaggedAppEntry<T> entry = new TaggedAppEntry<>(info.packageName, info.loadLabel(pm).toString(),
                    info.loadIcon(pm), entryMap.getValueFor(info.packageName));
            //skips apps labelled with their package name and the excluded package
            if (!entry.getPackageName().equals(entry.getLabel())
                    && !entry.getPackageName().equals(excludedPackage)) {
                // Selection means the app's tag is not the map's current entry; apps that share
                // the current entry stay unselected.
                if (!entryMap.getCurrentEntry().equals(entry.getTag())) {
                    entry.setSelected(true);
                }
                result.add(entry);
            }
        }
        return result;
    }

    public static List<ApplicationInfo> queryActivityApps(PackageManager packageManager,
                                                          boolean sortByName) {
        final Intent intent = new Intent(StringDecoder.decode(-58944675668143L), null);
        final String category = StringDecoder.decode(-59060639785135L);
        intent.addCategory(category);

        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        ResolveInfo defaultInfo = packageManager.resolveActivity(ActionCatalog.defaultIntent, 0);
        // The activity resolved for ActionCatalog.defaultIntent is appended to the query results,
        // so the same application can be listed twice if it also matched the first query.
        if (defaultInfo != null) activities.add(defaultInfo);
        List<ApplicationInfo> packages = new ArrayList<>();
        for (ResolveInfo info : activities) {
            ActivityInfo activityInfo = info.activityInfo;
            // Results without activity or application info are skipped instead of failing.
            if (activityInfo != null && activityInfo.applicationInfo != null) {
                packages.add(activityInfo.applicationInfo);
            }
        }
        if (sortByName) {
            Collections.sort(packages, new ApplicationInfo.DisplayNameComparator(packageManager));
        }
        return packages;
    }

    public static void storeSelected(PrefsStore prefs, PrefKey.ListKey key,
                                     Collection<? extends TaggedAppEntry> entries) {
        // Each entry is stored whether or not it is selected; identical package and tag pairs
        // collapse into one set element.
        HashSet<String> toStore = new HashSet<>(entries.size());
        for (TaggedAppEntry entry : entries) {
            toStore.add(entry.getPackageName().concat(StringDecoder.decode(-58936085733551L))
                    .concat(entry.getTag().getId()));
        }
        prefs.threadEditor()
                .putStringSet(key, toStore)
                .apply();
    }

    public T getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns this entry so calls can be chained.
     */
    public TaggedAppEntry<T> setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSelected() {
        return selected;
    }

    public Drawable getIcon() {
        return icon;
    }

}
