/*
 * Saves the apps picked in the chooser through AppEntry.saveEntries, using the store and list key
 * of its LoadAppsTask.
 */
package unnamed;

public class LoadAppsCallback implements AppChooserDialog.ChooserListener {
    public final LoadAppsTask task;
    public LoadAppsCallback(LoadAppsTask task) {
        this.task = task;
    }
    @Override
    public void onSelected(AppEntry[] newData) {
        AppEntry.saveEntries(task.store, task.listKey, newData);
    }
}
