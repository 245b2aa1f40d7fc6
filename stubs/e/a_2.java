package e;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AppCompat's drawer toggle delegate on a Toolbar: d() tells whether the navigation
 * button shows, g(icon, description) sets it.
 */
public final class a_2 {

    public final Toolbar toolbar;

    public a_2(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean d() {
        return toolbar.getNavigationIcon() != null;
    }

    public void g(Drawable icon, int contentDescription) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(contentDescription);
    }
}
