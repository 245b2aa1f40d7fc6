/*
 * Immutable id and title plus two mutable flags: whether the entry is checkable and whether its
 * action view is expanded.
 */
package popup;

/**
 * One entry of a MenuBuilder.
 */
public final class MenuEntry {

    public final int id;
    public final CharSequence title;
    public boolean checkable;
    public boolean actionViewExpanded;

    public MenuEntry(int id, CharSequence title) {
        this.id = id;
        this.title = title;
    }

    public boolean isCheckable() {
        return checkable;
    }

    /**
     * Returns whether an expanded action view was collapsed.
     */
    public boolean collapseActionView() {
        // Collapsing twice returns true only the first time.
        if (!actionViewExpanded) {
            return false;
        }
        actionViewExpanded = false;
        return true;
    }

    @Override
    public String toString() {
        // ArrayAdapter rows show this text; a null title shows as null.
        return String.valueOf(title);
    }
}
