/*
 * Loads app entries for one saved list off the main thread and shows a chooser for them.
 * onPreExecute puts a new loading dialog into the fragment's progressDialog field. doInBackground
 * calls AppEntry.loadApps with fixed flags, and onPostExecute opens AppChooserDialog with a
 * LoadAppsCallback that saves the choice under listKey. The fragment's isAdded and stateSaved
 * checks decide whether the chooser is shown and the dialog dismissed.
 */
package unnamed;

import android.os.AsyncTask;

import com.pridatia.navigation.gesture.control.R;

public class LoadAppsTask extends AsyncTask<Void, Void, AppEntry[]> {
    public final GesturePreferenceFragment fragment;
    public final PrefsStore store;
    /**
     * Passed to loadApps and, through LoadAppsCallback, to saveEntries.
     */
    public final PrefKey.ListKey listKey;
    public LoadAppsTask(GesturePreferenceFragment fragment, PrefsStore store, PrefKey.ListKey listKey) {
        this.fragment = fragment;
        this.store = store;
        this.listKey = listKey;
    }
    @Override
    public void onPreExecute() {
        fragment.progressDialog = new ProgressDialogEx(fragment.getContext(), 0);
        fragment.progressDialog.setMessage(fragment.getContext().getString(R.string.loading_apps));
        fragment.progressDialog.show();
    }

    @Override
    public AppEntry[] doInBackground(Void... params) {
        // The four boolean flags go to AppEntry.loadApps unchanged, with the fragment's context.
        return AppEntry.loadApps(fragment.getContext(), store, listKey, true, false, true, true);
    }

    @Override
    public void onPostExecute(AppEntry[] data) {
        // Loading is dismissed even when stateSaved suppresses the chooser, but only when isAdded
        // holds.
        if (fragment.isAdded()) {
            if (!fragment.stateSaved)
                AppChooserDialog.newInstance(data, new LoadAppsCallback(this))
                        .show(fragment.getParentFragmentManager(), StringDecoder.decode(-47790645600431L));
            fragment.dismissLoading();
        }
    }
}
