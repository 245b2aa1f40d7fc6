/*
 * Final wrappers forward to AppCompatActivity's support action bar calls under other names, so
 * subclasses cannot override them.
 */
package compat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the screens: setToolbar and getTitleBar do what setSupportActionBar and
 * getSupportActionBar do.
 */
public class BaseActivity extends AppCompatActivity {

    public final void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final ActionBar getTitleBar() {
        // Null while the theme gives no action bar and no toolbar has been set.
        return getSupportActionBar();
    }
}
