/*
 * A null expandedItem means nothing is expanded, and kind 10 clicks tolerate that.
 */
package toolbar;

import popup.MenuEntry;

/**
 * Presents the toolbar's expanded action view; expandedItem is the entry whose view is expanded.
 */
public final class ExpandedPresenter {

    public MenuEntry expandedItem;
}
