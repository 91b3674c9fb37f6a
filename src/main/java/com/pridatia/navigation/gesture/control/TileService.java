/*
 * Runs a Quick Settings tile that mirrors the nav hider flag kept in the default PrefsStore. While
 * the panel is listening, it registers a local broadcast receiver for two actions and a plugin
 * listener on NavigationService. Each broadcast, each screen-state callback and each start of
 * listening re-reads the flag and redraws the tile. A tap leaves the tile as it is and only
 * broadcasts a request locally. onStopListening removes both registrations, so the tile updates
 * only while the panel shows it.
 */
package com.pridatia.navigation.gesture.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.quicksettings.Tile;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.CacheKeys;
import unnamed.PluginListener;
import unnamed.PrefsStore;
import unnamed.StringDecoder;
import unnamed.NavigationService;

public final class TileService extends android.service.quicksettings.TileService implements PluginListener {

    /**
     * One field instance, so the receiver registered in onStartListening is the same object that
     * onStopListening unregisters.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // the decoded values are not used
            StringDecoder.decode(-460105998511L);
            StringDecoder.decode(-494465736879L);

            refreshTile();
        }
    };

    public final void refreshTile() {
        Tile tile = getQsTile();
        // getQsTile can return null outside the listening window; in that case nothing is drawn.
        if (tile != null) {
            // The tile shows the stored hider state, which NavigationService writes before it replies.
            tile.setState(PrefsStore.getDefaultInstance(this).getBoolean(CacheKeys.NAV_HIDER_ENABLED, false) ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
            // setState alone changes only the local Tile object; updateTile pushes it to the
            // system UI.
            tile.updateTile();
        }
    }

    @Override
    public void onScreenState(int state) {
        refreshTile();
    }

    @Override
    public void onClick() {
        super.onClick();

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        Tile tile = getQsTile();
        StringDecoder.decode(-537415409839L);
        // The tap sends one action when active and another otherwise; the tile state itself is
        // not changed here.
        boolean active = tile.getState() == Tile.STATE_ACTIVE;
        Intent intent = new Intent(StringDecoder.decode(active ? -28690926035119L : -28716695838895L));
        localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onStartListening() {
        super.onStartListening();

        // Refreshing before registering shows the right state at once, even if no broadcast
        // follows.
        refreshTile();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode(-28703810937007L));
        intentFilter.addAction(StringDecoder.decode(-28729580740783L));
        localBroadcastManager.registerReceiver(receiver, intentFilter);
        NavigationService.addPluginListener(this);
    }

    @Override
    public void onStopListening() {
        super.onStopListening();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        NavigationService.removePluginListener(this);
    }
}
