/*
 * Starts checkout for one shop group in the cart: a logged-out user only gets a toast; otherwise
 * the group and its position are passed to the address screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.ShoppingAddressActivity;
import com.norlevik.m.hcsc.R;

class CartPayClickListener implements View.OnClickListener {
  final ShoppingCartAdapter adapter;
  ShopCartGroup shop;
  int index;

  public CartPayClickListener(ShoppingCartAdapter adapter, ShopCartGroup group, int index){
    this.adapter = adapter;
    this.shop = group;
    this.index = index;
  }

  public void onClick(final View view) {

    if(AppUtils.currentUser == null){
      AppUtils.showToast(adapter.context, "您当前尚未登录！");
    }else{
      if(AppUtils.cartGroups.contains(shop)){
        AppUtils.showToast("是的，我存在的呢！！");
      }
      Intent intent = new Intent(adapter.context, ShoppingAddressActivity.class);
      // ShopCartGroup is Serializable, which is what lets it be put into the Intent as an extra.
      intent.putExtra("order", shop);
      intent.putExtra("index", index);
      adapter.context.startActivity(intent);
      // 切换动画
      adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

  }
}
