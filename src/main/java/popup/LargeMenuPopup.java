/*
 * Leaves menu null, so setMenu must come before show, which reads menu.entries.
 */
package popup;

import android.content.Context;
import android.view.View;

/**
 * The menu popup of large screens.
 */
public class LargeMenuPopup extends MenuPopup {

    public LargeMenuPopup(Context context, View anchorView, int popupStyleAttr, boolean overflowOnly) {
        super(context, anchorView, popupStyleAttr);
    }
}
