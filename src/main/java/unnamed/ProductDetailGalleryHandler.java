/*
 * Moves the product gallery to the position in msg.obj, which must be a non-null Integer because
 * it is unboxed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ProductDetailActivity;

public class ProductDetailGalleryHandler extends Handler {
	final ProductDetailActivity activity;
	
	public ProductDetailGalleryHandler(ProductDetailActivity act) {
		activity = act;
	}
	
	@Override
	public void handleMessage(Message msg) {
		int position = (Integer) msg.obj;
		activity.gallery.setSelection(position);
	}
}
