package e;

import android.app.ActionBar;
import android.app.Activity;

import androidx.activity.v_2;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.o_2;

/**
 * Stand-in for AppCompat's compat activity, on the framework's own Activity: i() is its back
 * dispatcher, s(toolbar) makes the toolbar its action bar, k() gives that action bar or null.
 */
public class i_2 extends Activity {

    public final v_2 backDispatcher = new v_2(super::onBackPressed);

    public final v_2 i() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    public final void s(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public final o_2 k() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new o_2(actionBar);
    }
}
