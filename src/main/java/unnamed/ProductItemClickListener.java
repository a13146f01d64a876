package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.ProductDetailActivity;
import com.norlevik.m.hcsc.R;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
  final HomeFragment owner;
  
  ProductItemClickListener(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position is used directly as the products index, which assumes no header rows above the
    // items; the load-more footer below them opens nothing.
    if (position >= this.owner.products.size()) {
      return;
    }
    CartItem item = (CartItem)this.owner.products.get(position);
    Intent intent = new Intent(this.owner.context, ProductDetailActivity.class);
    // CartItem travels as the "data" extra, so it must be Serializable or Parcelable.
    intent.putExtra("data", item);
    intent.putExtra("isShow", 0);
    this.owner.startActivity(intent);
    this.owner.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
