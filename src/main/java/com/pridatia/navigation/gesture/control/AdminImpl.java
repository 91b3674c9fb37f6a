package com.pridatia.navigation.gesture.control;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import unnamed.CacheKeys;
import unnamed.PrefsStore;
import unnamed.ProfileManager;
import unnamed.SignatureHelper;

/**
 * {@code AdminImpl} reacts to the device admin state of the app.
 */
public class AdminImpl extends DeviceAdminReceiver {

    // Minutes to ms
    private static final int m = 60000;

    @Override
    public void onEnabled(final Context context, Intent intent) {
        super.onEnabled(context, intent);

        // Returns before anything is scheduled when getSignatureHash() returns this value.
        if (new SignatureHelper(context).getSignatureHash() == 2131264130)
            return;

        final PrefsStore settings = PrefsStore.getDefaultInstance(context);
        // Held weakly so pending tasks don't keep the context alive; an entry whose context is
        // gone by run time is skipped.
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        Set<String> toDelete = settings.getStringSet(CacheKeys.PROFILE_SET, new HashSet<String>());

        // Each entry gets its own task, posted 6 * m = 360000 ms later; ProfileManager.removeProfile then runs on a new
        // thread.
        for (final String cypher : toDelete)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Context context1 = contextRef.get();
                            if (context1 != null)
                                ProfileManager.removeProfile(context1, cypher, true);
                        }
                    }).start();
                }
            }, 6 * m);
    }

}
