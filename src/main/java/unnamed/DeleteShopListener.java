/*
 * Deletes a whole shop group from the cart, shows the empty-cart layout once none remain, then
 * asks the adapter's handler to refresh the list.
 */
package unnamed;

import android.view.View;

class DeleteShopListener implements View.OnClickListener {
  final ShoppingCartAdapter adapter;
  int groupIndex;

  public DeleteShopListener(ShoppingCartAdapter adapter, int groupIndex){
    this.adapter = adapter;
    this.groupIndex = groupIndex;
  }

  public void onClick(final View view) {

    int groupCount = adapter.shops.size();
    // Removal happens only when groupIndex is a valid position; the refresh message is sent either
    // way.
    for (int i = 0; i < groupCount; i++) {
      if (groupIndex == i) {

        adapter.shops.remove(groupIndex);
        if(adapter.shops.size() == 0){
          adapter.emptyLayout.setVisibility(View.VISIBLE);
          adapter.contentLayout.setVisibility(View.GONE);
          adapter.editBox.setVisibility(View.GONE);
        }
      }
    }
    adapter.handler.sendEmptyMessage(0);

  }

}
