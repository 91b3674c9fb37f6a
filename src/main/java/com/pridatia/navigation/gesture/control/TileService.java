package com.pridatia.navigation.gesture.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.quicksettings.Tile;

import unnamed.PluginListener;
import unnamed.LocalBroadcaster;
import unnamed.StringDecoder;
import unnamed.NavigationService;

public final class TileService extends android.service.quicksettings.TileService implements PluginListener {

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // the decoded values are not used
            StringDecoder.decode(-460105998511L);
            StringDecoder.decode(-494465736879L);

            // Any broadcast matching the filter only triggers a redraw; its extras are ignored.
            refreshTile();
        }
    };

    public final void refreshTile() {
        Tile tile = getQsTile();
        // getQsTile can return null; the refresh is then skipped.
        if (tile != null) tile.updateTile();
    }

    @Override
    public void onPluginStateChanged(int state) {
        refreshTile();
    }

    @Override
    public void onClick() {
        super.onClick();

        LocalBroadcaster localBroadcastManager = LocalBroadcaster.getInstance(this);
        Tile tile = getQsTile();
        StringDecoder.decode(-537415409839L);
        // 2 is Tile.STATE_ACTIVE. The tap sends one action when active and another otherwise; the
        // tile state itself is not changed here.
        boolean active = tile.getState() == 2;
        Intent intent = new Intent(StringDecoder.decode((active) ? -601839919279L : -614724821167L));
        localBroadcastManager.send(intent);
    }

    @Override
    public void onStartListening() {
        super.onStartListening();

        refreshTile();
        LocalBroadcaster localBroadcastManager = LocalBroadcaster.getInstance(this);
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode(-524530507951L));
        // Registration is undone in onStopListening, so updates arrive only while the tile is
        // listening.
        localBroadcastManager.register(receiver, intentFilter);
        NavigationService.addPluginListener(this);
    }

    @Override
    public void onStopListening() {
        super.onStopListening();

        LocalBroadcaster.getInstance(this).unregister(receiver);
        NavigationService.removePluginListener(this);
    }
}
