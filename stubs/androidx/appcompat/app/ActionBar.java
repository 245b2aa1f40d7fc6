/*
 * Only setTitle exists; AppCompat's ActionBar is abstract, with many more methods.
 */
package androidx.appcompat.app;

/**
 * Stand-in for AppCompat's action bar, on the framework's own ActionBar.
 */
public final class ActionBar {

    public final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }
}
