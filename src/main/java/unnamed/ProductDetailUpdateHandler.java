/*
 * Fills the product detail screen once product data is present. It puts the content layout into
 * headLine, sets the name, price, shop name and address, then shows the gallery; while product is
 * null the message is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ProductDetailActivity;

public class ProductDetailUpdateHandler extends Handler {
	final ProductDetailActivity activity;
	
	public ProductDetailUpdateHandler(ProductDetailActivity act) {
		activity = act;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (activity.product != null) {
			// headLine is cleared first so contentLayout is its only child and is not added twice.
			activity.headLine.removeAllViews();
			activity.headLine.addView(activity.contentLayout);
			
			// Name and price come from selectedGoods, while shop name and address come from
			// product.
			activity.productNameView.setText(activity.selectedGoods.getName());
			activity.productPriceView.setText("价格:" + activity.selectedGoods.getPrice());
			activity.shopNameView.setText(activity.product.getShopName());
			activity.mainAddressView.setText(activity.product.getMainAddress());
			
			ProductDetailActivity.showGallery(activity);
		}
	}
}
