package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the action that opens a web address with a given browser.
 */
public final class PluginFactory {

    private PluginFactory() {
    }

    public static NavAction create(Context context, ComponentName browser, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (browser != null) {
            intent.setComponent(browser);
        }
        return new IntentItem(url, intent);
    }
}
