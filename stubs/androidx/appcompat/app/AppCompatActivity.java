package androidx.appcompat.app;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AppCompat's activity, on the framework's own Activity: a back dispatcher, and a
 * toolbar as its action bar.
 */
public class AppCompatActivity extends android.app.Activity {

    public final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(super::onBackPressed);

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    public final void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * The action bar, or null when the activity has none.
     */
    public final ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // A new wrapper on each call, where AppCompat returns the same ActionBar object.
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
