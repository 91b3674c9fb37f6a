/*
 * Checks a broadcast for one specific action and forwards the Intent's bundle extra to an
 * in-process LocalBroadcastManager broadcast. Before forwarding, it checks in turn that external
 * access is switched on in the default PrefsStore and that NavigationService reports itself
 * enabled. A failed check shows a toast and stops.
 */
package com.pridatia.navigation.gesture.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.CacheKeys;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.NavigationService;
import unnamed.PrefsStore;
import unnamed.StringDecoder;

public class PluginReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A null intent or any other action is dropped silently, with no toast.
        if (intent == null || !StringDecoder.decode(-65043529228463L).equals(intent.getAction())) return;

        if (!PrefsStore.getDefaultInstance(context).getBoolean(CacheKeys.externalAccessKey, false)) {
            NavigationService.showToast(context, R.string.external_access_disabled);
            return;
        }

        if (!NavigationService.isEnabled()) {
            NavigationService.showToast(context, R.string.gc_service_not_running);
            return;
        }

        final Bundle extras = intent.getBundleExtra(StringDecoder.decode(-65271162495151L));
        // If the bundle extra is absent, the user gets the invalid-data toast and no broadcast is
        // sent.
        if (extras != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StringDecoder.decode(-28742465642671L))
                    .putExtra(StringDecoder.decode(-65481615892655L), extras));
        } else {
            NavigationService.showToast(context, R.string.invalid_plugin_data);
        }
    }
}
