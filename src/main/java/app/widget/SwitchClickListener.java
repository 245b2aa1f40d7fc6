/*
 * Single click listener whose kind chooses the action and whose target is cast to the type that
 * action needs, so kind and target must be paired correctly or the cast throws ClassCastException.
 * Kinds 0 to 5 finish one of the app's activities, 6 toggles a calendar selector, 7 opens or
 * closes the start drawer, 8 posts a dialog message, 9 runs an action, 10 collapses a toolbar's
 * expanded item, and any other kind handles a navigation menu item click.
 */
package app.widget;

import actions.ActionHandler;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;

import compat.DialogController;
import compat.DrawerToggle;

import popup.MenuEntry;

import it.lanletix.meteofa.AllWebView;
import it.lanletix.meteofa.ListViewLevelSensor;
import it.lanletix.meteofa.ListViewNews;
import it.lanletix.meteofa.ListViewRegionalData;
import it.lanletix.meteofa.ListViewShows;
import it.lanletix.meteofa.UrlView;

import navigation.NavigationAdapter;
import navigation.NavigationPresenter;

import toolbar.ExpandedPresenter;

public final class SwitchClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Each of these just closes its activity, returning to whatever lies beneath it in the
            // back stack.
            case 0:
                ((AllWebView) this.target).finish();
                return;
            case 1:
                ((ListViewLevelSensor) this.target).finish();
                return;
            case 2:
                ((ListViewNews) this.target).finish();
                return;
            case 3:
                ((ListViewRegionalData) this.target).finish();
                return;
            case 4:
                ((ListViewShows) this.target).finish();
                return;
            case 5:
                ((UrlView) this.target).finish();
                return;
            case 6:
                MaterialCalendar picker = (MaterialCalendar) this.target;
                // Only selectors 2 and 1 are swapped, each setting the other one. Any other value
                // leaves the picker untouched.
                int selector = picker.calendarSelector;
                if (selector == 2) {
                    picker.setSelector(1);
                    return;
                } else {
                    if (selector == 1) {
                        picker.setSelector(2);
                        return;
                    }
                    return;
                }
            case 7:
                DrawerToggle toggle = (DrawerToggle) this.target;
                DrawerLayout drawerLayout = toggle.drawerLayout;
                // Lock mode 2 is LOCK_MODE_LOCKED_OPEN and 1 is LOCK_MODE_LOCKED_CLOSED: a drawer
                // locked open is not closed by the click, and one locked closed is not opened.
                int lockMode = drawerLayout.getDrawerLockMode(Gravity.START);
                View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
                // A visible drawer closes all drawers, not only the start one; otherwise the start
                // drawer is opened, and its absence at that point throws.
                if ((drawer != null ? drawerLayout.isDrawerVisible(drawer) : false) && lockMode != 2) {
                    drawerLayout.closeDrawers();
                    return;
                } else {
                    if (lockMode != 1) {
                        View startDrawer = drawerLayout.findDrawerWithGravity(Gravity.START);
                        if (startDrawer == null) {
                            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
                        }
                        drawerLayout.openDrawer(startDrawer);
                        return;
                    }
                    return;
                }
            case 8:
                DialogController controller = (DialogController) this.target;
                // Message code 1 carries the dialog as its object and is delivered to the
                // controller's handler, which acts on it later.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 9:
                ((ActionHandler) this.target).perform();
                return;
            case 10:
                // A toolbar with no expanded presenter, or with nothing expanded, ignores the
                // click.
                ExpandedPresenter presenter = ((Toolbar) this.target).expandedMenuPresenter;
                MenuEntry expandedItem = presenter == null ? null : presenter.expandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            default:
                // The clicked view must be a NavigationMenuItemView, since its item data drives
                // the action.
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavigationPresenter navigationPresenter = (NavigationPresenter) this.target;
                NavigationAdapter adapter = navigationPresenter.adapter;
                boolean checked = false;
                // updateSuspended is set for the duration of performItemAction and cleared after
                // it, whatever the outcome.
                if (adapter != null) {
                    adapter.updateSuspended = true;
                }
                MenuEntry itemData = navigationMenuItemView.getItemData();
                boolean performed = navigationPresenter.menu.performItemAction(itemData, navigationPresenter, 0);
                // Only a checkable item whose action was performed becomes the checked item, and
                // only then is updateMenu called.
                if (itemData != null && itemData.isCheckable() && performed) {
                    navigationPresenter.adapter.setCheckedItem(itemData);
                    checked = true;
                }
                NavigationAdapter adapterAfter = navigationPresenter.adapter;
                if (adapterAfter != null) {
                    adapterAfter.updateSuspended = false;
                }
                if (checked) {
                    navigationPresenter.updateMenu();
                    return;
                }
                return;
        }
    }
}
