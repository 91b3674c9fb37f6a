/*
 * Records in the static flag active whether this service is connected: onServiceConnected sets it
 * after the superclass runs, onServiceStopped clears it after the superclass runs, and isSupported
 * always reports false.
 */
package com.pridatia.navigation.gesture.control;

import unnamed.AppContext;

public class AccService extends AppContext {

    public static boolean active;

    public static boolean isActive() {
        return active;
    }

    @Override
    public boolean isSupported() {
        return false;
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
