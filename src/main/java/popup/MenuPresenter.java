/*
 * Contract for an object that builds and refreshes a view of a MenuBuilder, reacts to item,
 * submenu and close events, reports through a MenuCallback, and saves its state as a Parcelable.
 */
package popup;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenter {

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void initForMenu(Context context, MenuBuilder menu);

    void updateMenuView();

    void setCallback(MenuCallback cb);

    boolean flagActionItems();

    boolean onMenuItemSelected(MenuEntry item);

    boolean onMenuItemDeselected(MenuEntry item);

    int getId();

    Parcelable onSaveInstanceState();

    void onRestoreInstanceState(Parcelable state);
}
