package unnamed;

import android.content.Context;

/**
 * One settings migration that SettingsMigrator runs on every stored bar's preferences.
 */
public abstract class MigrationStep {

    public abstract void apply(PrefsStore prefs, Context context);

    /** Runs the step once for each bar id in the stored bar set. */
    public static void runStep(Context context, MigrationStep step) {
        for (String id : PrefsStore.getDefaultInstance(context).getStringSetOrEmpty(CacheKeys.PROFILE_SET)) {
            step.apply(PrefsStore.getInstance(context, id), context);
        }
    }
}
