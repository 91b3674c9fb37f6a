/*
 * Fans menu callbacks out to MenuProvider objects in list order. Create, prepare and hide reach
 * every provider, while a selection stops at the first provider that handles it. The copy-on-write
 * list lets each loop run over a snapshot even if the list changes meanwhile.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenuDispatcher {
    public final Map<MenuProvider, Object> lifecycleByProvider;
    public final CopyOnWriteArrayList<MenuProvider> menuProviders;
    public final Runnable onInvalidate;

    public MenuDispatcher(Runnable onInvalidate) {
        this.menuProviders = new CopyOnWriteArrayList<>();
        this.lifecycleByProvider = new HashMap<>();
        this.onInvalidate = onInvalidate;
    }

    public void prepareMenu(Menu menu) {
        Iterator<MenuProvider> it = this.menuProviders.iterator();
        while (it.hasNext()) {
            it.next().onPrepareMenu(menu);
        }
    }

    public void createMenu(Menu menu, MenuInflater menuInflater) {
        Iterator<MenuProvider> it = this.menuProviders.iterator();
        while (it.hasNext()) {
            it.next().onCreateMenu(menu, menuInflater);
        }
    }

    public boolean onMenuItemSelected(MenuItem menuItem) {
        Iterator<MenuProvider> it = this.menuProviders.iterator();
        while (it.hasNext()) {
            // The first provider to return true wins and later ones never see the item, so list
            // order sets priority.
            if (it.next().onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public void removeMenu(Menu menu) {
        Iterator<MenuProvider> it = this.menuProviders.iterator();
        while (it.hasNext()) {
            it.next().onHideMenu(menu);
        }
    }
}
