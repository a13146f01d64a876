/*
 * On each message, cancels any pending hideTask and posts it again 5000 ms later, unless the
 * weakly held owner has already been collected.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class AutoHideHandler extends Handler {
    private WeakReference ownerRef;
	private Runnable hideTask;

    @Override
    public void handleMessage(Message message) {
        if (ownerRef.get() == null) {
            return;
        }

        removeCallbacks(hideTask);
        postDelayed(hideTask, 5000);
    }
}
