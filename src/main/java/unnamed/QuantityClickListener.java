/*
 * Raises or lowers the quantity of one product in a shop group, depending on which button was
 * clicked. It then rewrites that group's product count and price total into the two TextViews it
 * was given and asks the adapter's handler to refresh the list. Quantities are stored as strings
 * and pass through Double on every change.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

/**
 * 加数量和减数量的按钮的监听器
 */
class QuantityClickListener implements View.OnClickListener {
  final ShoppingCartAdapter adapter;
  int groupIndex, childIndex;
  TextView countView;
  TextView priceView;

  public QuantityClickListener(ShoppingCartAdapter adapter, int groupIndex, int childIndex, TextView countView, TextView priceView){
    this.adapter = adapter;
    this.childIndex = childIndex;
    this.groupIndex = groupIndex;
    this.countView = countView;
    this.priceView = priceView;
  }

  public void onClick(final View view) {
    try {
      int groupCount = adapter.shops.size();
      for (int i = 0; i < groupCount; i++) {
        // Like the nested loops, this only checks that the stored positions are still valid;
        // out-of-range indices skip the update.
        if (i == groupIndex) {
          int childCount = ((ShopCartGroup) adapter.shops.get(groupIndex)).getProducts().size();
          for (int j = 0; j < childCount; j++) {
            if (j == childIndex) {
              // Example for add: quantity "2" parses to 2.0, becomes 3.0 and is stored as "3.0",
              // so later values carry a decimal point.
              if (view.getId() == R.id.add_num) {
                ((CartItem) ((ShopCartGroup) adapter.shops.get(groupIndex)).getProducts()
                    .get(childIndex)).setQuantity((Double.parseDouble(((CartItem) ((ShopCartGroup) adapter.shops.get(groupIndex))
                    .getProducts()
                    .get(childIndex)).getQuantity()) + 1) + "");
              } else if (view.getId() == R.id.subtract_num) {
                // Subtract stops at zero written as "0" or "0.0"; this return also skips the
                // refresh message at the end.
                if (((CartItem) ((ShopCartGroup) adapter.shops.get(groupIndex)).getProducts()
                    .get(childIndex)).getQuantity().trim().equals("0")
                    || ((CartItem) ((ShopCartGroup) adapter.shops.get(groupIndex)).getProducts()
                        .get(childIndex)).getQuantity().trim().equals("0.0")) {
                  return;
                }
                ((CartItem) ((ShopCartGroup) adapter.shops.get(groupIndex)).getProducts()
                    .get(childIndex)).setQuantity((Double.parseDouble(((CartItem) ((ShopCartGroup) adapter.shops.get(groupIndex))
                    .getProducts().get(childIndex)).getQuantity()) - 1) + "");
              }
            }
          }
          // The count shown is the number of product lines in the group, not the sum of their
          // quantities.
          int totalCount = ((ShopCartGroup) adapter.shops.get(groupIndex)).getProducts().size();
          countView.setText("共" + totalCount + "件商品");
          double totalPrice = 0.0;
          for(int k=0; k<totalCount; k++){
            String price = ((CartItem)((ShopCartGroup)adapter.shops.get(groupIndex)).getProducts().get(k)).getPrice();
            String quantity = ((CartItem)((ShopCartGroup)adapter.shops.get(groupIndex)).getProducts().get(k)).getQuantity();
            // Example: price "2.5" with quantity "2" and price "1" with quantity "3" give 5.0 +
            // 3.0, shown as 合计：￥8.0.
            totalPrice = AppUtils.add(totalPrice, AppUtils.multiply(Double.parseDouble(price), Double.parseDouble(quantity)));
          }
          priceView.setText("合计：￥" + totalPrice);
        }
      }
    } catch (Exception e) {
      // A malformed number or a shifted list ends up here; the error is only printed, and the
      // refresh still runs.
      e.printStackTrace();
    }
    adapter.handler.sendEmptyMessage(0);
  }
}
