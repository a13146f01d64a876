/*
 * Pauses the banner's auto-advance while the user touches it and records when the finger lifts.
 * The banner loop reads this state and resumes once more than 2000 ms have passed since the
 * release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.norlevik.activity.ProductDetailActivity;

public class ProductDetailTouchListener implements OnTouchListener {
	final ProductDetailActivity activity;
	
	public ProductDetailTouchListener(ProductDetailActivity act){
		activity = act;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Down or move pauses the banner; up stamps the release time and sets released
		// true.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			ProductDetailActivity.setEnabled(false);
			ProductDetailActivity.setReleased(activity, false);
			break;
		case MotionEvent.ACTION_UP:
			// The release time is stored as int-truncated milliseconds, the same form the banner
			// loop uses for its check time.
			ProductDetailActivity.setReleaseTime(activity, (int) System.currentTimeMillis());
			ProductDetailActivity.setReleased(activity, true);
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the view still handles its own scrolling
		// and clicks.
		return false;
	}
}
