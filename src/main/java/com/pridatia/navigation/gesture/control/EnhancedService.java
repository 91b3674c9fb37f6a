/*
 * Same connection tracking as AccService: the static active flag is set after connection and
 * cleared after stop. Support is reported only on Android N (API 24) and up.
 */
package com.pridatia.navigation.gesture.control;

import android.os.Build;

import unnamed.AppContext;

public class EnhancedService extends AppContext {

    public static boolean active;

    public static boolean isActive() {
        return active;
    }

    @Override
    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        active = true;
    }

    @Override
    public void onServiceStopped() {
        super.onServiceStopped();
        active = false;
    }

}
