package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * The menu behind a bar card's menu button (menu resource sensor_bar_pop_up_menu).
 */
public class SensorBarPopupMenu extends PopupMenu {

    public interface MenuClickListener extends PopupMenu.OnMenuItemClickListener {
    }

    public SensorBarPopupMenu(Context context, View anchor) {
        super(context, anchor);
    }
}
