/*
 * Removes one product from a shop group in the cart and drops the group if that leaves it empty.
 * When no groups remain it switches to the empty-cart layout; afterwards the list is refreshed
 * through the adapter's handler.
 */
package unnamed;

import android.view.View;

class DeleteProductListener implements View.OnClickListener {
  final ShoppingCartAdapter adapter;
  int groupIndex;
  int childIndex;

  public DeleteProductListener(ShoppingCartAdapter adapter, int groupIndex, int childIndex){
    this.adapter = adapter;
    this.groupIndex = groupIndex;
    this.childIndex = childIndex;
  }

  public void onClick(final View view) {
    int childCount = ((ShopCartGroup) adapter.shops.get(groupIndex)).getProducts().size();
    // Removal happens only when childIndex is in range, so a stale index past the end deletes
    // nothing. Example: for a group holding one product with childIndex 0, the product goes, then
    // the group goes, and if that was the last group the empty layout shows.
    for (int i = 0; i < childCount; i++) {
      if (childIndex == i) {
        ((ShopCartGroup) adapter.shops.get(groupIndex)).getProducts().remove(childIndex);
        if(((ShopCartGroup) adapter.shops.get(groupIndex)).getProducts().size() == 0){
          adapter.shops.remove(groupIndex);
          if(adapter.shops.size() == 0){
            adapter.emptyLayout.setVisibility(View.VISIBLE);
            adapter.contentLayout.setVisibility(View.GONE);
            adapter.editBox.setVisibility(View.GONE);
          }
        }
      }
    }
    adapter.handler.sendEmptyMessage(0);
  }
  
}
