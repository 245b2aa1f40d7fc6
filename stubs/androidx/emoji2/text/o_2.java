package androidx.emoji2.text;

import android.app.ActionBar;

/**
 * Stand-in for AppCompat's action bar, on the framework's own ActionBar.
 */
public final class o_2 {

    public final ActionBar actionBar;

    public o_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void j0(CharSequence title) {
        actionBar.setTitle(title);
    }
}
