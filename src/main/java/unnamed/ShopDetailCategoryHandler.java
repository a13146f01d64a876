/*
 * Opens the shop page's category popup under classifyView when message 5 arrives; every other what
 * value does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailCategoryHandler extends Handler {

	final ShopDetailActivity activity;
	
	public ShopDetailCategoryHandler(ShopDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
		// 显示商品分类
		case 5:
			ShopDetailActivity.showClassifyPopup(activity, activity.context, activity.classifyView);
			break;
			
		}
	}

}
