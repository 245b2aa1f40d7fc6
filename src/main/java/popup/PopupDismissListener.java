/*
 * Forwards a dismissal to helper.dismiss; the tests subclass it to record the call instead.
 */
package popup;

/**
 * Tells its PopupMenuHelper that the popup was dismissed.
 */
public class PopupDismissListener {

    public final PopupMenuHelper helper;

    public PopupDismissListener(PopupMenuHelper helper) {
        this.helper = helper;
    }

    public void onDismiss() {
        helper.dismiss();
    }
}
