/*
 * Serves as an activity with no layout for the ShortcutActions action. It applies the same
 * external-access and service checks as PluginReceiver and forwards all Intent extras as one
 * bundle through LocalBroadcastManager.
 */
package com.pridatia.navigation.gesture.control;

import android.content.Intent;
import android.os.Bundle;

import unnamed.CacheKeys;
import unnamed.HostActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.NavigationService;
import unnamed.PrefsStore;
import unnamed.ShortcutActions;
import unnamed.StringDecoder;

public class ShortcutReceiver extends HostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // Any other action finishes at once without a toast.
        if (intent == null
                || !ShortcutActions.ACTION.equals(intent.getAction())) {
            finish();
            return;
        }

        if (!PrefsStore.getDefaultInstance(this).getBoolean(CacheKeys.externalAccessKey, false)) {
            NavigationService.showToast(this, R.string.external_access_disabled);
        } else if (!NavigationService.isEnabled()) {
            NavigationService.showToast(this, R.string.gc_service_not_running);
        } else {

            final Bundle extras = intent.getExtras();
            if (extras != null) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StringDecoder.decode(-28742465642671L)).putExtra(StringDecoder.decode(-65481615892655L), extras));
            } else {
                NavigationService.showToast(this, R.string.invalid_plugin_data);
            }
        }

        // Every path that passes the action check ends here, so the activity never stays on
        // screen.
        finish();
    }
}
