package popup;

import java.util.ArrayList;
import java.util.List;

import y0.c_2;

/**
 * A menu's entries; a performed entry is reported to callback.
 */
public class MenuBuilder {

    public final List<MenuEntry> entries = new ArrayList<>();
    public c_2 callback;

    public boolean performItemAction(MenuEntry item, MenuPresenter presenter, int flags) {
        return item != null && callback != null && callback.onNavigationItemSelected(item);
    }
}
