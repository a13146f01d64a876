package unnamed;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.norlevik.activity.ProductDetailActivity;

public class ProductDetailGallerySelectListener implements OnItemSelectedListener {
	final ProductDetailActivity activity;
	
	public ProductDetailGallerySelectListener(ProductDetailActivity act){
		activity = act;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Sends what 0 with the position boxed as obj, so dotHandler can cast obj back to
		// Integer.
		Message msg = Message.obtain(activity.dotHandler, 0, position);
		activity.dotHandler.sendMessage(msg);
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
