/*
 * Positive-button handler for the exit prompt: it finishes the MainActivity held by the HostRef,
 * then moves its task to the back.
 */
package app.widget;

import android.content.DialogInterface;

import it.lanletix.meteofa.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final HostRef activity;

    public ExitDialogListener(HostRef activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ((MainActivity) this.activity.host).finish();
        ((MainActivity) this.activity.host).moveTaskToBack(true);
    }
}
