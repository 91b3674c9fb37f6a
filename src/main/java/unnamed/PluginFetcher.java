/*
 * Lists installed plugins: list asks the package manager for every activity that answers the
 * plugin edit action and turns each into a PluginAction in the fetched plugins group, with that
 * activity's label and icon. fetch runs list on a new background thread and posts either the array
 * or QUERY_FAILED through the main-looper handler, so the callback always runs on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.pridatia.navigation.gesture.control.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the installed plugins (the activities that answer the plugin edit action) off the main
 * thread and hands them to the callback on the main thread.
 */
public class PluginFetcher {

    /**
     * The plugin edit action (the id PluginActivity answers in its restore mode).
     */
    public static final String ACTION_EDIT = StringDecoder.decode(-64652687204527L);

    public interface FetchCallback {
        void onLoaded(SdkRequirement[] actions);

        void onError(FetchError requestError);

        /**
         * Why the plugins could not be listed.
         */
        enum FetchError {
            QUERY_FAILED(R.string.plugins_query_failed);

            public final int messageRes;

            FetchError(int messageRes) {
                this.messageRes = messageRes;
            }
        }
    }

    public final Context context;
    public final FetchCallback callback;
    /**
     * Bound to the main looper so results posted from the worker thread reach the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PluginFetcher(Context context, FetchCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Each call starts its own thread, and overlapping calls each post their own result in the
     * order they finish. Only RuntimeExceptions become QUERY_FAILED.
     */
    public void fetch() {
        new Thread(() -> {
            try {
                SdkRequirement[] plugins = list();
                mainHandler.post(() -> callback.onLoaded(plugins));
            } catch (RuntimeException e) {
                e.printStackTrace();
                mainHandler.post(() -> callback.onError(FetchCallback.FetchError.QUERY_FAILED));
            }
        }).start();
    }

    /**
     * Runs on the calling thread and returns an empty array when nothing answers.
     */
    public SdkRequirement[] list() {
        PackageManager pm = context.getPackageManager();
        List<SdkRequirement> plugins = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(ACTION_EDIT), 0)) {
            // Naming the package and class makes the intent open only this plugin's editor.
            Intent intent = new Intent(ACTION_EDIT).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            PluginAction plugin = new PluginAction(info.loadLabel(pm).toString(), PluginActions.fetched, intent);
            plugin.setIconDrawable(info.loadIcon(pm));
            plugin.setCustomIcon(true);
            plugins.add(plugin);
        }
        return plugins.toArray(new SdkRequirement[0]);
    }
}
