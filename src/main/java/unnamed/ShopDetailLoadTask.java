/*
 * When run, requests the shop information for activity.shopId, read at run time rather than at
 * construction.
 */
package unnamed;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailLoadTask implements Runnable {

	final ShopDetailActivity activity;
	
	public ShopDetailLoadTask(ShopDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ShopDetailActivity.requestShopInfo(activity, activity.shopId);
	}

}
