/*
 * Updates the gallery's indicator dots from a message whose obj is the selected position as an
 * Integer. That dot gets dotoff and every other dot gets doton.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ProductDetailActivity;
import com.norlevik.m.hcsc.R;

public class ProductDetailDotHandler extends Handler {
	final ProductDetailActivity activity;
	
	public ProductDetailDotHandler(ProductDetailActivity act) {
		activity = act;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Messages that arrive before indicators exist are ignored.
		if(activity.indicators == null) return;
		int i, count = activity.indicators.length;
		for (i = 0; i < count; i++) {
			// If obj is outside 0 to count-1, every dot gets doton and the selected index is left
			// as it was.
			if(i == (Integer) msg.obj){
				activity.indicators[((Integer) msg.obj).intValue()].setImageResource(R.drawable.dotoff);
				ProductDetailActivity.setSelectedIndex(activity, ((Integer) msg.obj).intValue());
			}else{
				activity.indicators[i].setImageResource(R.drawable.doton);
			}
		}
	}
}
