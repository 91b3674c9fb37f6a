/*
 * Callbacks for building, preparing and hiding a menu, and for handling a chosen item.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuProvider {
    void onPrepareMenu(Menu menu);

    void onHideMenu(Menu menu);

    void onCreateMenu(Menu menu, MenuInflater inflater);

    boolean onMenuItemSelected(MenuItem item);
}
