package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupMenu;

import it.lanletix.meteofa.R;

import navigation.NavigationPresenter;

import popup.MenuBuilder;
import popup.MenuEntry;

/**
 * Stand-in for Material's NavigationView: lists the entries of its app:menu resource through the
 * project's NavigationPresenter and NavigationAdapter. An entry's id is its orderInCategory.
 */
public class NavigationView extends FrameLayout {

    /**
     * Told which entry of the drawer was chosen.
     */
    public interface OnNavigationItemSelectedListener {

        boolean onNavigationItemSelected(MenuEntry item);
    }

    public final NavigationPresenter presenter = new NavigationPresenter();
    public ColorStateList itemIconTintList;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        // Without app:menu this gives 0 and inflate still runs, where Material inflates a menu
        // only when the attribute is set.
        int menuRes = a.getResourceId(R.styleable.NavigationView_menu, 0);
        a.recycle();
        // The framework's menu inflater reads the menu resource into a PopupMenu's menu.
        PopupMenu inflated = new PopupMenu(context, this);
        inflated.inflate(menuRes);
        Menu items = inflated.getMenu();
        MenuBuilder menu = new MenuBuilder();
        for (int i = 0; i < items.size(); i++) {
            MenuEntry entry = new MenuEntry(items.getItem(i).getOrder(), items.getItem(i).getTitle());
            entry.checkable = items.getItem(i).isCheckable();
            menu.entries.add(entry);
        }
        presenter.initForMenu(context, menu);
        ListView list = new ListView(context);
        list.setAdapter(presenter.adapter);
        addView(list);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        presenter.menu.callback = listener;
    }

    public void setItemIconTintList(ColorStateList tint) {
        // Only stored here; Material tints the item icons with it.
        itemIconTintList = tint;
    }

    public void setItemTextColor(ColorStateList textColor) {
        presenter.textColor = textColor;
        presenter.updateMenu();
    }
}
