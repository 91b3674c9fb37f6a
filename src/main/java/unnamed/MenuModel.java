package unnamed;

import android.view.Menu;

/**
 * The menu that HasMenu supplies.
 */
public interface MenuModel extends Menu {
}
