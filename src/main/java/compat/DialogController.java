/*
 * Pairs a dialog with a Handler on the main looper; a message 1 delivered to that handler
 * dismisses whatever dialog its obj holds, on a later turn of the loop.
 */
package compat;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * A dialog and the handler that dismisses it when it gets message 1 carrying the dialog.
 */
public final class DialogController {

    public final DialogInterface dialog;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            ((DialogInterface) message.obj).dismiss();
        }
        // Every message is reported as handled, so other codes are dropped without effect.
        return true;
    });

    public DialogController(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
