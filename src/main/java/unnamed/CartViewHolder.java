/*
 * Caches the child views of one cart row so recycled rows skip repeated lookups. Group rows fill
 * only shopNameView, deleteShopView and mainLayout; product rows fill the rest.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CartViewHolder {
  final ShoppingCartAdapter adapter;
  
  CartViewHolder(ShoppingCartAdapter adapter){
    this.adapter = adapter;
  }
  
  TextView            shopNameView, productNameView, priceView, numView,
                      totalCountView, totalPriceView, payView;
  ImageView           deleteShopView, productLogoView, subtractView, addView, deleteProductView;
  LinearLayout        mainLayout;
  RelativeLayout      bottomLayout;
}
