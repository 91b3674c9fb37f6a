package unnamed;

import android.content.Context;

/**
 * Something an action depends on besides runtime permissions, checked right before it runs.
 */
public interface ActionType {

    /**
     * Returns what is missing, or null when the action may run.
     *
     * @throws UnsupportedOperationException when the dependency is in a state the user cannot fix
     *                                       from here
     */
    SettingRequest check(Context context);
}
