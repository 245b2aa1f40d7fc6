/*
 * Holds a back-press owner together with a kind tag and a callback list. The MainActivity
 * constructor sets kind 0 and enabled true, the G_2 constructor kind 1 and enabled false; only
 * kind 0 reacts in handleOnBackPressed.
 */
package app.widget;

import android.app.AlertDialog;

import androidx.activity.u_2;
import androidx.fragment.app.G_2;

import it.lanletix.meteofa.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class HostRef {

    public Object host;
    public int kind;
    public u_2 callback;
    public boolean enabled;
    /**
     * Created empty by every constructor, since both typed constructors chain to the boolean one.
     */
    public final CopyOnWriteArrayList callbacks;

    public HostRef(boolean enabled) {
        this.enabled = enabled;
        callbacks = new CopyOnWriteArrayList();
    }

    public HostRef(G_2 owner) {
        this(false);
        this.kind = 1;
        this.host = owner;
    }

    public HostRef(MainActivity mainActivity) {
        this(true);
        this.kind = 0;
        this.host = mainActivity;
    }

    /**
     * Back on the main screen (kind 0) asks whether to exit: Yes closes the app, No keeps it.
     */
    public final void handleOnBackPressed() {
        if (this.kind == 0) {
            new AlertDialog.Builder((MainActivity) this.host)
                    .setMessage("Vuoi uscire dall'app?")
                    .setPositiveButton("Sì", new ExitDialogListener(this))
                    .setNegativeButton("No", new DialogCancelListener(0))
                    .show();
        }
    }
}
