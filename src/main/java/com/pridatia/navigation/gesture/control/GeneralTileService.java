/*
 * Quick Settings tile that refreshes its look whenever the system starts listening and after each
 * tap. updateTile marks it active or inactive by NavigationService.isEnabled only when AppContext
 * is ready, the screen is interactive and the keyguard is unlocked. Otherwise it marks the tile
 * unavailable and shows a warning icon.
 */
package com.pridatia.navigation.gesture.control;

import android.app.KeyguardManager;
import android.graphics.drawable.Icon;
import android.os.PowerManager;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.util.Log;

import unnamed.AppContext;
import unnamed.CacheKeys;
import unnamed.NavigationService;
import unnamed.PrefsStore;
import unnamed.StringDecoder;

public class GeneralTileService extends TileService {

    @Override
    public void onClick() {
        super.onClick();
        // A tap only stores QS_TILE_ACTIVE as true, applied asynchronously, and then redraws; it
        // does not flip the tile state itself.
        PrefsStore.getDefaultInstance(this).threadEditor().putBoolean(CacheKeys.QS_TILE_ACTIVE, true).apply();
        updateTile();
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        updateTile();
    }

    public final void updateTile() {
        Tile tile = getQsTile();
        PowerManager pm = getSystemService(PowerManager.class);
        KeyguardManager km = getSystemService(KeyguardManager.class);

        // If the tile or either system service is missing, an error is logged and the tile keeps
        // its previous look.
        if (tile == null || pm == null || km == null) {
            Log.e(StringDecoder.decode(-52317541130415L), StringDecoder.decode(-52334720999599L));
        } else {
            if (AppContext.isReady() && pm.isInteractive() && !km.isKeyguardLocked()) {
                tile.setState(NavigationService.isEnabled() ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
                tile.setIcon(Icon.createWithResource(this, R.drawable.ic_power_settings_new_black_24dp));
                tile.setLabel(getString(R.string.app_name));
            } else {
                tile.setState(Tile.STATE_UNAVAILABLE);
                tile.setIcon(Icon.createWithResource(this, R.drawable.ic_warning_white_24dp));
                tile.setLabel(getString(R.string.tile_unavailable));
            }
            // Publishes the state, icon and label set above; without it they are not shown.
            tile.updateTile();
        }
    }

}
