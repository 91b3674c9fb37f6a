/*
 * Adapts an InnerSubMenu to the platform SubMenu interface, building on MenuWrapper. Each header
 * and icon setter passes its argument straight to the wrapped menu and returns this wrapper rather
 * than the inner menu, so chained calls keep going through the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends MenuWrapper implements SubMenu {
    public final InnerSubMenu wrapped;

    public SubMenuWrapper(final Context context, final InnerSubMenu wrapped) {
        super(context, wrapped);
        this.wrapped = wrapped;
    }

    @Override
    public void clearHeader() {
        wrapped.clearHeader();
    }

    @Override
    public MenuItem getItem() {
        // The inner item is passed through wrapMenuItem from MenuWrapper before it is returned.
        return wrapMenuItem(wrapped.getItem());
    }

    @Override
    public SubMenu setHeaderIcon(final int icon) {
        wrapped.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(final Drawable icon) {
        wrapped.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(final int title) {
        wrapped.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(final CharSequence title) {
        wrapped.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderView(final View view) {
        wrapped.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(final int icon) {
        wrapped.setIcon(icon);
        return this;
    }

    @Override
    public SubMenu setIcon(final Drawable icon) {
        wrapped.setIcon(icon);
        return this;
    }
}
