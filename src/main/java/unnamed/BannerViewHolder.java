package unnamed;

import android.widget.ImageView;

/**
 * Caches the image view of one banner row.
 */
class BannerViewHolder {
	final BannerPagerAdapter adapter;
	ImageView image;

	BannerViewHolder(BannerPagerAdapter adapter) {
		this.adapter = adapter;
	}

}
