/*
 * Exposes the presenter's menu entries as drawer rows, reading the shared presenter for the list
 * and the text colour on every call. presenter.menu must already be set by initForMenu when the
 * list asks for rows. checkedItem is held here and compared by identity whenever a row is built.
 */
package navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.widget.SwitchClickListener;

import com.google.android.material.internal.NavigationMenuItemView;

import popup.MenuEntry;

/**
 * The drawer's rows, one per entry of the presenter's menu; a click on a row runs the navigation
 * branch of SwitchClickListener. While updateSuspended is set, update() leaves the rows as they are.
 */
public final class NavigationAdapter extends BaseAdapter {

    public final NavigationPresenter presenter;
    public boolean updateSuspended;
    public MenuEntry checkedItem;

    public NavigationAdapter(NavigationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        return presenter.menu.entries.size();
    }

    @Override
    public Object getItem(int position) {
        return presenter.menu.entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return presenter.menu.entries.get(position).id;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MenuEntry entry = presenter.menu.entries.get(position);
        NavigationMenuItemView row = new NavigationMenuItemView(viewGroup.getContext(), entry);
        if (presenter.textColor != null) {
            row.setTextColor(presenter.textColor);
        }
        // The comparison is by identity, not id: only the very entry passed to setCheckedItem
        // shows as activated.
        row.setActivated(entry == checkedItem);
        // Each row gets its own kind 11 listener, which holds the presenter rather than the entry.
        row.setOnClickListener(new SwitchClickListener(11, presenter));
        return row;
    }

    public void update() {
        if (!updateSuspended) {
            notifyDataSetChanged();
        }
    }

    public void setCheckedItem(MenuEntry item) {
        // A non-checkable item leaves the earlier check in place.
        if (item.isCheckable()) {
            checkedItem = item;
        }
    }
}
