package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The action an app's shortcut screen returns: the shortcut's intent under its name.
 */
public class ExtrasResult extends IntentItem {

    public ExtrasResult(String name, Intent intent) {
        super(name, intent);
    }

    /**
     * @throws IllegalArgumentException when the result holds no shortcut intent
     */
    public static ExtrasResult fromExtras(Bundle extras, Context context) {
        Object intent = extras.get(Intent.EXTRA_SHORTCUT_INTENT);
        if (!(intent instanceof Intent)) {
            throw new IllegalArgumentException(String.valueOf(intent));
        }
        String name = extras.getString(Intent.EXTRA_SHORTCUT_NAME);
        return new ExtrasResult(name != null ? name : "", (Intent) intent);
    }
}
