package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.norlevik.activity.ProductDetailActivity;

/**
 * Opens the dialer with the shop's phone ("mobile" of the product's details). Before the details
 * arrive there is no number and nothing happens.
 */
public class TelClickListener implements OnClickListener {
	final ProductDetailActivity activity;

	public TelClickListener(ProductDetailActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if (activity.product != null) {
			activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.product.getMobile())));
		}
	}
}
