/*
 * Tracks which app and activity are in front, using accessibility events and intents, and reports
 * changes to an ActivityListener. onAccessibilityEvent either notifies at once or hands the event
 * to a single-thread executor. There, resolveActivity chooses between a package switch and an
 * activity change, and may record a new launch intent. Package fields are updated under lock,
 * while intent fields change under the object's own monitor, which the synchronized methods also
 * use. Posted callbacks run later on the main looper and read the package fields as they are then,
 * not as they were when posted.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;

import com.pridatia.navigation.gesture.control.Settings;
import com.pridatia.navigation.gesture.control.StartPageActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ForegroundAppTracker {

    /**
     * Every listener callback except the direct one in onAccessibilityEvent is posted here.
     */
    public final Handler mainHandler;
    public final ExecutorService executor;
    public final PackageManager packageManager;
    public final Object lock = new Object();
    public String defaultLauncherPackage;
    /**
     * Wall-clock millis of the last launcher lookup; the cached name is reused for one hour
     * (3600000 ms) after it.
     */
    public long lastLauncherCheck;
    public final ActivityListener listener;
    public Intent previousIntent;
    public Intent currentIntent;
    public boolean enabled;
    public String currentPackage = StringDecoder.decode(-27295061663919L);
    public String previousPackage = StringDecoder.decode(-27299356631215L);
    public boolean startPageEnabled;

    public interface ActivityListener {
        void onPackageSwitched(String pkg, String activity);
        void onActivityStarted(String pkg, String activity);
        void onActivityChanged(String pkg, String activity);
    }

    public ForegroundAppTracker(final Context context, final ActivityListener listener) {
        mainHandler = new Handler(Looper.getMainLooper());
        // There is one worker thread, so resolveActivity calls run one at a time, in the order the
        // events arrived.
        executor = Executors.newSingleThreadExecutor();
        packageManager = context.getPackageManager();
        this.listener = listener;
    }

    public ForegroundAppTracker setStartPageEnabled(boolean enabled) {
        startPageEnabled = enabled;
        return this;
    }

    public final boolean isDefaultLauncher(String pkg) {
        // Refreshes when no name was ever fetched or the hour has passed; for example, a check at
        // 1000 ms followed by a call at 3601001 ms fetches again.
        if(defaultLauncherPackage == null || lastLauncherCheck + 3600000 < System.currentTimeMillis()) {
            defaultLauncherPackage = ProPreferenceWriter.getDefaultLauncher(packageManager);
            lastLauncherCheck = System.currentTimeMillis();
        }
        return pkg.equals(defaultLauncherPackage);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Takes lock so the current and previous packages are read as a consistent pair.
     */
    private void notifyPackageChanged(boolean isStartPage, String activity) {
        synchronized(lock) {
            listener.onPackageSwitched(currentPackage, previousPackage);
            if(isStartPage) {
                listener.onActivityStarted(currentPackage, activity);
            }
        }
    }

    public final void postPackageChange(final String activity) {
        // A null activity, as passed from updateIntent, never counts as the start page.
        final boolean isStartPage = startPageEnabled && StringDecoder.decode(-27303651598511L).equals(activity);
        mainHandler.post(() -> notifyPackageChanged(isStartPage, activity));
    }

    private void notifyActivity(String pkg, String activity) {
        listener.onActivityChanged(pkg, activity);
    }

    public final void postActivityChange(final String pkg, final String activity) {
        mainHandler.post(() -> notifyActivity(pkg, activity));
    }

    public synchronized void updateIntent(final Intent intent) {
        String pkg = intent.getPackage();
        // By operator precedence this runs when the intent has no package, when its package
        // differs from the current one, or when tracking is enabled and no intent is held yet.
        if(enabled && currentIntent == null || pkg == null || !pkg.equals(currentPackage)) {
            synchronized(lock) {
                previousPackage = currentPackage;
                previousIntent = currentIntent;
                currentIntent = intent;
                // A null package is stored as a fixed fallback name, so currentPackage does not
                // become null here.
                currentPackage = pkg != null ? pkg : StringDecoder.decode(-27600004341935L);
                postPackageChange(null);
            }
        }
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Disabling drops both intents, so a later enable starts with no intent history.
        if(!enabled) {
            currentIntent = null;
            previousIntent = null;
        }
    }

    public synchronized void onAccessibilityEvent(final AccessibilityEvent evt) {
        if(evt != null) {
            final CharSequence className = evt.getClassName();
            String activity = className == null ? null : evt.getClassName().toString();
            final String pkg = evt.getPackageName() != null ? evt.getPackageName().toString() : null;
            if(activity != null && pkg != null) {
                // intentPkgChange is set only while enabled, and only for a missing intent, an
                // intent with no component, or one whose component names another package.
                final boolean pkgChange = !pkg.equals(currentPackage);
                final boolean intentPkgChange = enabled && (currentIntent == null || currentIntent.getComponent() == null || !currentIntent.getComponent().getPackageName().equals(pkg));
                if(pkgChange || intentPkgChange) {
                    executor.execute(() -> resolveActivity(activity, pkgChange, pkg, intentPkgChange));
                } else {
                    // Same package and a matching intent: the listener is called synchronously on
                    // the caller's thread, not through mainHandler.
                    listener.onActivityChanged(pkg, activity);
                }
            }
        }
    }

    private void resolveActivity(String activity, boolean pkgChange, String pkg, boolean intentPkgChange) {
        try {
            // Only classes that this app can load pass; anything else ends up in the catch block
            Class.forName(activity);
            // By precedence, this reports a package switch for the Settings activity whenever it
            // loads, and for StartPageActivity only when the package changed.
            if(pkgChange && activity.equals(StartPageActivity.class.getName()) || activity.equals(Settings.class.getName())) {
                synchronized(lock) {
                    previousPackage = currentPackage;
                    currentPackage = pkg;
                    postPackageChange(activity);
                }
            } else {
                postActivityChange(pkg, activity);
            }
        } catch (Throwable err) {
            // For an activity this app cannot load, a changed package is reported as a switch;
            // otherwise it is reported as an activity change.
            if(pkgChange) {
                synchronized(lock) {
                    previousPackage = currentPackage;
                    currentPackage = pkg;
                    postPackageChange(activity);
                }
            } else {
                postActivityChange(pkg, activity);
            }
            // The intent is replaced only for non-launcher packages that have a launch intent and
            // whose activity lacks FLAG_EXCLUDE_FROM_RECENTS.
            if(intentPkgChange && !isDefaultLauncher(pkg)) {
                final Intent newIntent = packageManager.getLaunchIntentForPackage(pkg);
                if(newIntent != null) {
                    final ComponentName cmp = new ComponentName(pkg, activity);
                    try {
                        // If this lookup throws NameNotFoundException, both intents are left
                        // unchanged.
                        final ActivityInfo actInfo = packageManager.getActivityInfo(cmp, 0);
                        if(!Bits.hasFlag(ActivityInfo.FLAG_EXCLUDE_FROM_RECENTS, actInfo.flags)) {
                            // Uses the same monitor as updateIntent and setEnabled, because this
                            // code runs on the executor thread.
                            synchronized(this) {
                                previousIntent = currentIntent;
                                currentIntent = newIntent;
                            }
                        }
                    } catch(PackageManager.NameNotFoundException ignored) {
                    }
                }
            }
        }
    }

    public String getCurrentPackage() {
        return currentPackage;
    }

    public Intent getPreviousIntent() {
        return previousIntent;
    }
}
