package unnamed;

import android.content.Context;

/**
 * Opens a link from any context (the browser, through ProPreferenceWriter.openLink).
 */
public final class ContextLauncher {
    private ContextLauncher() {
    }

    public static void launch(Context context, String url) {
        ProPreferenceWriter.openLink(context, url);
    }
}
