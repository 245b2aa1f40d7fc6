package app.widget;

import androidx.activity.u_2;
import androidx.fragment.app.G_2;

import it.lanletix.meteofa.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * kind 0 holds a MainActivity with enabled true. kind 1 holds a G_2 with enabled false.
 */
public final class HostRef {

    public Object host;
    public int kind;
    public u_2 callback;
    public boolean enabled;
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
}
