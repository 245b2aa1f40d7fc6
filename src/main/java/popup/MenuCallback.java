/*
 * Two hooks; MenuPopup and NavigationPresenter call onMenuClosed when a menu closes.
 */
package popup;

/**
 * Told when a presented menu opens and closes.
 */
public interface MenuCallback {

    void onMenuClosed(MenuBuilder menu, boolean closing);

    boolean onOpenMenu(MenuBuilder menu);
}
