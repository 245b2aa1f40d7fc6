/*
 * Keeps entries in insertion order in a mutable list that adapters and popups read directly.
 */
package popup;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu's entries; a performed entry is reported to callback.
 */
public class MenuBuilder {

    public final List<MenuEntry> entries = new ArrayList<>();
    public NavigationView.OnNavigationItemSelectedListener callback;

    public boolean performItemAction(MenuEntry item, MenuPresenter presenter, int flags) {
        // False when item or callback is null; otherwise the listener's own result.
        return item != null && callback != null && callback.onNavigationItemSelected(item);
    }
}
