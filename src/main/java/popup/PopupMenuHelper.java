/*
 * Builds and shows a popup for a MenuBuilder, anchored to a view. getPopup builds the popup on
 * first use, picking a large or a compact variant from the display size, copies this helper's
 * settings into it and keeps it. show gets or builds the popup, optionally places it at given
 * offsets, and displays it. dismiss drops the kept popup so the next show builds a new one.
 * Anchor, callback, gravity and overlap changes made after a build only reach the next popup.
 */
package popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import it.lanletix.meteofa.R;

public class PopupMenuHelper {

    public final Context context;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    /**
     * Given to every popup this helper builds; dismissListener is a separate field, the one
     * dismiss() calls.
     */
    public final PopupDismissListener internalDismissListener = new PopupDismissListener(this);

    public View anchorView;
    public MenuCallback callback;
    public PopupDismissListener dismissListener;
    public MenuPopup popup;

    /**
     * Copied into the popup only when it is built.
     */
    public int gravity = Gravity.START;

    public boolean overlapAnchor;

    public PopupMenuHelper(int popupStyleAttr, Context context, View anchorView, MenuBuilder menu,
            boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
    }

    public final MenuPopup getPopup() {
        if (popup == null) {
            final Context context = this.context;
            final Display display =
                    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            final Point smallestDisplaySize = new Point();
            // Real size includes system bar areas; taking the smaller side makes the choice the
            // same in either orientation, so 1080×2340 compares 1080.
            display.getRealSize(smallestDisplaySize);
            // Displays at least as wide as this dimension resource get the large popup
            final boolean hasXLargeScreen = Math.min(smallestDisplaySize.x, smallestDisplaySize.y)
                    >= context.getResources().getDimensionPixelSize(R.dimen.popup_large_min_width);
            final MenuPopup popup;
            if (hasXLargeScreen) {
                // The large variant takes no menu in its constructor; it gets one through setMenu
                // below, like the compact one.
                popup = new LargeMenuPopup(context, anchorView, popupStyleAttr, overflowOnly);
            } else {
                popup = new CompactMenuPopup(popupStyleAttr, context, anchorView, menu, overflowOnly);
            }
            popup.setMenu(menu);
            popup.setOnDismissListener(internalDismissListener);

            popup.setAnchorView(anchorView);
            popup.setCallback(callback);
            popup.setOverlapAnchor(overlapAnchor);
            popup.setGravity(gravity);
            this.popup = popup;
        }
        return popup;
    }

    public final boolean isShowing() {
        // False before the first getPopup and after dismiss, since both leave popup null.
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        // Only clears the reference here; the next getPopup or show builds a fresh popup from the
        // current settings.
        popup = null;
        PopupDismissListener listener = dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public final void show(int x, int y, boolean useOffsets, boolean forceShowIcon) {
        final MenuPopup popup = getPopup();
        popup.setForceShowIcon(forceShowIcon);
        if (useOffsets) {
            // Resolves START or END against the anchor's layout direction, so START under
            // right-to-left becomes RIGHT.
            final int hgrav = Gravity.getAbsoluteGravity(gravity,
                    anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (hgrav == Gravity.RIGHT) {
                // Shifts the offset left by the anchor width; x = 300 with a 120-pixel anchor
                // gives 180.
                x -= anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // Epicenter is a 48dp square centred on the touch point
            final float density = context.getResources().getDisplayMetrics().density;
            // At density 2.0, 48dp is 96 pixels and halfSize 48, so the bounds run from (x−48,
            // y−48) to (x+48, y+48) using the shifted x.
            final int halfSize = (int) ((density * 48.0F) / 2.0F);
            popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        popup.show();
    }
}
