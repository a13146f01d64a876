package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A touch on a zoom button keeps the map controls up; the tap itself goes on to the click. */
public class ZoomTouchListener implements View.OnTouchListener {
	final ZoomControls owner;

	public ZoomTouchListener(ZoomControls owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		MapScreenController.getInstance().resetIdleTimer();
		return false;
	}
}
