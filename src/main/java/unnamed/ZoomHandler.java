package unnamed;

import android.os.Handler;
import android.os.Message;

/** Refreshes the zoom buttons on any message. */
public class ZoomHandler extends Handler {
	final ZoomControls owner;

	public ZoomHandler(ZoomControls owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message message) {
		owner.updateZoomButtons();
	}
}
