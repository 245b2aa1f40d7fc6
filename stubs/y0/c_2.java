package y0;

import popup.MenuEntry;

/**
 * Stand-in for Material's navigation item-selected listener.
 */
public interface c_2 {

    boolean onNavigationItemSelected(MenuEntry item);
}
