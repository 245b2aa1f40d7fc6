package compat;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

/**
 * A dialog's button and the handler that dismisses the dialog when it gets message 1 carrying it.
 */
public final class DialogController {

    public final DialogInterface dialog;
    public final Button button;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            ((DialogInterface) message.obj).dismiss();
        }
        return true;
    });

    public DialogController(DialogInterface dialog, Button button) {
        this.dialog = dialog;
        this.button = button;
    }
}
