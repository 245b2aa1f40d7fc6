/*
 * Holds the menu, callback and text colour that its adapter reads. initForMenu stores the menu and
 * creates the adapter, so updateMenu and updateMenuView do nothing until it has run. Closing is
 * passed on to the callback. Sub menus, item selection and saved state are not handled, as the
 * false, 0 and null returns show.
 */
package navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Parcelable;

import popup.MenuBuilder;
import popup.MenuCallback;
import popup.MenuEntry;
import popup.MenuPresenter;
import popup.SubMenuBuilder;

/**
 * Presents a MenuBuilder as the drawer's list, through its NavigationAdapter.
 */
public final class NavigationPresenter implements MenuPresenter {

    public NavigationAdapter adapter;
    public MenuBuilder menu;
    public MenuCallback callback;
    /**
     * Null keeps the rows' own text colour.
     */
    public ColorStateList textColor;

    public void updateMenu() {
        updateMenuView();
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        this.menu = menu;
        // A second call replaces the adapter, so a list still bound to the old one stops seeing
        // updates.
        adapter = new NavigationAdapter(this);
    }

    @Override
    public void updateMenuView() {
        if (adapter != null) {
            adapter.update();
        }
    }

    @Override
    public void setCallback(MenuCallback cb) {
        callback = cb;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public boolean onMenuItemSelected(MenuEntry item) {
        return false;
    }

    @Override
    public boolean onMenuItemDeselected(MenuEntry item) {
        return false;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
    }
}
