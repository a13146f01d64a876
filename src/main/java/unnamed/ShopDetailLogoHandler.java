/*
 * Fills the shop header from a message. On -1 the default portrait is shown. On 0 the title is set
 * and the logo URL is loaded, with the portrait as fallback when the URL is empty.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.norlevik.activity.ShopDetailActivity;
import com.norlevik.m.hcsc.R;

public class ShopDetailLogoHandler extends Handler {

	final ShopDetailActivity activity;
	
	public ShopDetailLogoHandler(ShopDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case -1 : {
			activity.progressBar.setVisibility(View.GONE);
			activity.shopLogo.setVisibility(View.VISIBLE);
			activity.shopLogo.setImageResource(R.drawable.portrait);
			break;
		}
		case 0: {
			((TextView) activity.findViewById(R.id.shop_title)).setText(msg.getData().getString("title"));
			// The "logo" entry must be present. An empty string selects the default portrait,
			// while a missing entry makes equals throw.
			String logo = msg.getData().getString("logo");
			
			ImageLoader loader = new ImageLoader(activity.context);
			// In every branch the spinner is hidden and the logo view shown before the image is
			// set. Codes other than -1 and 0 change nothing.
			if (!logo.equals("")) {
				activity.progressBar.setVisibility(View.GONE);
				activity.shopLogo.setVisibility(View.VISIBLE);
				loader.display(logo, activity.shopLogo);
			} else {
				activity.progressBar.setVisibility(View.GONE);
				activity.shopLogo.setVisibility(View.VISIBLE);
				activity.shopLogo.setImageResource(R.drawable.portrait);
			}
		}
		}
	}

}
