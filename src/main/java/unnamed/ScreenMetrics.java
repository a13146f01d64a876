package unnamed;

import com.norlevik.m.hcsc.R;

/**
 * Screen size, set at start, and the home banner's images.
 */
public class ScreenMetrics {

	/** Width of the screen in pixels. */
	public static int screenWidth;

	/** Drawable ids of the home banner's pages. */
	public static Integer[] bannerImages = { R.drawable.banner1, R.drawable.banner2,
			R.drawable.banner3 };
}
