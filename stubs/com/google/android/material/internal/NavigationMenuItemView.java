package com.google.android.material.internal;

import android.content.Context;
import android.widget.TextView;

import popup.MenuEntry;

/**
 * Stand-in for Material's navigation drawer row: shows one menu entry's title.
 */
public class NavigationMenuItemView extends TextView {

    public final MenuEntry itemData;

    public NavigationMenuItemView(Context context, MenuEntry itemData) {
        super(context);
        this.itemData = itemData;
        // Only the title; Material's row also shows the icon and the checked state.
        setText(itemData.title);
        setTextSize(18);
        setPadding(48, 32, 16, 32);
    }

    public MenuEntry getItemData() {
        return itemData;
    }
}
