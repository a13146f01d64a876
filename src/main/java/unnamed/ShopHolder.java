/*
 * Holds the views of one shop row, including the phone layout that takes a click listener.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ShopHolder {

	public TextView addressView;

	public TextView descView;

	public ImageView imageView;

	public TextView nameView;

	LinearLayout telLayout;
}
