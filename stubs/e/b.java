package e;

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
 * navigation button opens and closes the start drawer. a is the toolbar delegate, b the drawer
 * layout, c the button's icon, d and e the descriptions for a closed and an open drawer, f whether
 * the missing-icon warning was logged.
 */
public class b extends DrawerToggle implements DrawerLayout.DrawerListener {

    public final a_2 a;
    public final DrawerLayout b;
    public final Drawable c;
    public final int d = R.string.drawer_open;
    public final int e = R.string.drawer_close;
    public boolean f;

    public b(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(drawerLayout);
        a = new a_2(toolbar);
        b = drawerLayout;
        c = toolbar.getNavigationIcon();
        toolbar.setNavigationOnClickListener(new SwitchClickListener(7, this));
    }

    /**
     * Slide position, 0 closed to 1 open, kept as the icon's level.
     */
    public void d(float position) {
        c.setLevel(Math.round(position * 10000));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        d(1.0f);
        a.g(c, e);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        d(0.0f);
        a.g(c, d);
    }
}
