package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.widget.SwitchClickListener;

import compat.DrawerToggle;

import it.lanletix.meteofa.R;

/**
 * Stand-in for AppCompat's drawer toggle, joined with the project's DrawerToggle: the toolbar's
 * navigation button opens and closes the start drawer. icon is the button's icon, and the two
 * descriptions are for a closed and an open drawer.
 */
public class ActionBarDrawerToggle extends DrawerToggle implements DrawerLayout.DrawerListener {

    /**
     * The toggle's hold on the toolbar: whether its navigation button shows, and setting it.
     */
    public static final class Delegate {

        public final Toolbar toolbar;

        public Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isNavigationVisible() {
            return toolbar.getNavigationIcon() != null;
        }

        public void setActionBarUpIndicator(Drawable icon, int contentDescription) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }

    public final Delegate delegate;
    public final Drawable icon;
    /**
     * Always the project's strings; AppCompat's constructor takes both descriptions as arguments.
     */
    public final int openDrawerContentDescRes = R.string.drawer_open;
    public final int closeDrawerContentDescRes = R.string.drawer_close;
    public boolean warnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(drawerLayout);
        delegate = new Delegate(toolbar);
        // The toolbar's current icon, where AppCompat draws its own DrawerArrowDrawable.
        icon = toolbar.getNavigationIcon();
        toolbar.setNavigationOnClickListener(new SwitchClickListener(7, this));
    }

    /**
     * Slide position, 0 closed to 1 open, kept as the icon's level.
     */
    public void setPosition(float position) {
        // A drawable level, so 0.5 gives 5000; AppCompat sets the arrow's progress instead.
        icon.setLevel(Math.round(position * 10000));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        setPosition(1.0f);
        delegate.setActionBarUpIndicator(icon, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0.0f);
        delegate.setActionBarUpIndicator(icon, openDrawerContentDescRes);
    }
}
