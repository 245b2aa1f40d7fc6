/*
 * Dialog button listener that cancels the dialog it was clicked in; every kind value, including 0,
 * takes the same path.
 */
package app.widget;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
