package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pridatia.navigation.gesture.control.R;

/**
 * An action that starts an activity from a stored intent, shown under a name. Its argument is the
 * intent's URI, URI_SEPARATOR and the name; an intent URI never holds that character.
 */
public abstract class IntentBase extends NavAction {

    public static final String URI_SEPARATOR = "\n";

    public final String name;
    public final Intent intent;

    public IntentBase(String name, Intent intent) {
        super(0);
        this.name = name;
        this.intent = intent;
    }

    public static String extractUri(String text) {
        int split = text.indexOf(URI_SEPARATOR);
        return split < 0 ? text : text.substring(0, split);
    }

    public static String extractName(String text) {
        int split = text.indexOf(URI_SEPARATOR);
        return split < 0 ? "" : text.substring(split + 1);
    }

    public Intent getIntent() {
        return intent;
    }

    @Override
    public String getArgument() {
        return intent.toUri(0).concat(URI_SEPARATOR).concat(name);
    }

    @Override
    public String getTitle(Context context) {
        return name;
    }

    /**
     * The label of the app the intent goes to, else its package or its data.
     */
    public String getDetail(Context context) {
        ComponentName component = intent.getComponent();
        String packageName = component != null ? component.getPackageName() : intent.getPackage();
        if (packageName == null) {
            return intent.getDataString() != null ? intent.getDataString() : String.valueOf(intent.getAction());
        }
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    @Override
    public boolean perform(AppContext context, SettingsListener target) {
        try {
            context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
            ToastUtils.showToast(context, R.string.error_launching_shortcut);
        }
        return true;
    }
}
