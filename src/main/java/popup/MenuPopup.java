/*
 * Settings are plain fields that are read when show runs, so position and style setters called
 * after show do not move the open window. show builds a fresh ListView and PopupWindow on every
 * call, and the window field then points at the newest one. A row click reports the entry through
 * menu.performItemAction and closes the window, whose dismiss listener then tells callback and
 * dismissListener, in that order.
 */
package popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A list popup of the menu's entries at the anchor; choosing an entry performs it through the
 * menu and dismisses the popup.
 */
public class MenuPopup {

    public final Context context;
    public final int popupStyleAttr;
    public MenuBuilder menu;
    public View anchorView;
    public MenuCallback callback;
    public PopupDismissListener dismissListener;
    public boolean overlapAnchor;
    public boolean forceShowIcon;
    public int gravity;
    public int horizontalOffset;
    public int verticalOffset;
    /**
     * Null by default; passed unchanged to the window.
     */
    public Rect epicenterBounds;
    public PopupWindow window;

    public MenuPopup(Context context, View anchorView, int popupStyleAttr) {
        this.context = context;
        this.anchorView = anchorView;
        this.popupStyleAttr = popupStyleAttr;
    }

    public void setMenu(MenuBuilder menu) {
        this.menu = menu;
    }

    public void setOnDismissListener(PopupDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setCallback(MenuCallback callback) {
        this.callback = callback;
    }

    public void setOverlapAnchor(boolean overlapAnchor) {
        this.overlapAnchor = overlapAnchor;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public void setHorizontalOffset(int x) {
        this.horizontalOffset = x;
    }

    public void setVerticalOffset(int y) {
        this.verticalOffset = y;
    }

    public void show() {
        ListView list = new ListView(context);
        // menu must be set first; a null menu throws NullPointerException here.
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, menu.entries));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // No presenter and flags 0 are passed, and the result is ignored, so the window closes
            // either way.
            menu.performItemAction(menu.entries.get(position), null, 0);
            window.dismiss();
        });
        window = new PopupWindow(context, null, popupStyleAttr);
        window.setContentView(list);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOverlapAnchor(overlapAnchor);
        window.setEpicenterBounds(epicenterBounds);
        // Runs on every dismissal, whether it comes from a row click or from any other dismiss of
        // the window.
        window.setOnDismissListener(() -> {
            if (callback != null) {
                // true marks every menu as closing, as NavigationPresenter's parameter name puts
                // it.
                callback.onMenuClosed(menu, true);
            }
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
        // Gravity decides which edge of the anchor the offsets count from; for example, END lines
        // the popup's right edge up with the anchor's right edge.
        window.showAsDropDown(anchorView, horizontalOffset, verticalOffset, gravity);
    }

    public boolean isShowing() {
        // False before the first show.
        return window != null && window.isShowing();
    }
}
