package unnamed;

import android.os.Message;

import com.norlevik.activity.ProductDetailActivity;

public class ProductDetailBannerRunnable implements Runnable {
	final ProductDetailActivity activity;
	
	public ProductDetailBannerRunnable(ProductDetailActivity act){
		activity = act;
	}
	
	@Override
	public void run() {
		// advances the gallery while enabled; after a touch it is enabled again once 2 s have passed;
		// ends when the screen's onDestroy interrupts the thread
		while (!Thread.currentThread().isInterrupted()) {
			if (ProductDetailActivity.isEnabled()) {
				// Wraps the index into 0..imageCount-1 before sending, e.g. 5 with 5 images
				// becomes 0; imageCount must be nonzero.
				ProductDetailActivity.setSelectedIndex(activity, ProductDetailActivity.getSelectedIndex(activity) % activity.imageCount);
				Message msg = Message.obtain(ProductDetailActivity.getGalleryHandler(activity), 0, ProductDetailActivity.getSelectedIndex(activity));
				msg.sendToTarget();
				try {
					Thread.sleep(3000); // sleep 3 seconds
				} catch (InterruptedException e) {
					return;
				}
				// Advances only after the sleep, so each image stays shown for the full wait.
				ProductDetailActivity.setSelectedIndex(activity, ProductDetailActivity.getSelectedIndex(activity) + 1);
			} else {
				// The time check runs only after a release, since released is true only after
				// ACTION_UP.
				if (ProductDetailActivity.isReleased(activity)) {
					ProductDetailActivity.setCheckTime(activity, (int) System.currentTimeMillis());
					if (ProductDetailActivity.getCheckTime(activity) - ProductDetailActivity.getReleaseTime(activity) > 2000) {
						ProductDetailActivity.setEnabled(true);
					}
				}
			}
		}
	}
}
