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
		// Down or move pauses the banner; up stamps the release time in maxIndex and sets loading
		// true.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			ProductDetailActivity.setEnabled(false);
			ProductDetailActivity.setLoading(activity, false);
			break;
		case MotionEvent.ACTION_UP:
			ProductDetailActivity.setMaxIndex(activity, (int) System.currentTimeMillis());
			ProductDetailActivity.setLoading(activity, true);
			break;
		default:
			break;
		}
		// Returns false so the view still handles the touch itself.
		return false;
	}
}
