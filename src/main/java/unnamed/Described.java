package unnamed;

import android.content.Context;

/**
 * An item with a title and a description, as the action list and the plugin spinners show it.
 */
public interface Described {

    String getTitle(Context context);

    String getDescription(Context context);
}
