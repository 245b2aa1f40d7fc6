package androidx.activity;

import app.widget.HostRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's back dispatcher: a back press runs the last added HostRef that is
 * enabled, else the activity's own back.
 */
public final class OnBackPressedDispatcher {

    public final List<HostRef> callbacks = new ArrayList<>();
    public final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(HostRef callback) {
        callbacks.add(callback);
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            HostRef callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return;
            }
        }
        // A null fallback throws here; AndroidX skips a null one.
        fallback.run();
    }
}
