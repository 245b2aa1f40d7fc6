/*
 * Takes the style attribute first and stores the menu at once, so show can run without a setMenu
 * call.
 */
package popup;

import android.content.Context;
import android.view.View;

/**
 * The menu popup of phones.
 */
public class CompactMenuPopup extends MenuPopup {

    public CompactMenuPopup(int popupStyleAttr, Context context, View anchorView, MenuBuilder menu,
            boolean overflowOnly) {
        super(context, anchorView, popupStyleAttr);
        this.menu = menu;
    }
}
