/*
 * Holds the settings of one prompt dialog: an identifying key, a message string resource,
 * persistence and enabled flags, button label resources that start as okay and cancel, and the
 * wall-clock time it was last shown.
 */
package unnamed;

import android.content.Context;

import com.pridatia.navigation.gesture.control.R;

public class DialogAction {

    public final String key;
    public final int messageRes;
    public final boolean persistent;
    public final boolean enabled;

    /**
     * Milliseconds since the epoch set by markShown; stays 0 until the first call.
     */
    public long lastShownTime;
    public int positiveTextRes = R.string.okay;
    public int negativeTextRes = R.string.cancel;

    public DialogAction(String key, int messageRes, boolean persistent, boolean enabled) {
        this.key = key;
        this.messageRes = messageRes;
        this.persistent = persistent;
        this.enabled = enabled;
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getPositiveTextRes() {
        return positiveTextRes;
    }

    /**
     * Returns this so label overrides can be chained after construction.
     */
    public DialogAction setPositiveTextRes(int positiveTextRes) {
        this.positiveTextRes = positiveTextRes;
        return this;
    }

    public String resolveMessage(Context context) {
        return context.getString(messageRes);
    }

    public int getNegativeTextRes() {
        return negativeTextRes;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void markShown() {
        lastShownTime = System.currentTimeMillis();
    }

    public String getKey() {
        return key;
    }

}
