/*
 * Two callbacks and no state: coded Serializable values, then a closing onDone call.
 */
package callbacks;

import java.io.Serializable;

/**
 * Receives values by code, then the end of them.
 */
public interface ValueCallback {

    void onValue(int code, Serializable serializable);

    void onDone();
}
