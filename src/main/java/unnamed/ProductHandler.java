/*
 * Applies HomeFragment's product results to its list: -1 toasts a connection fault, 1 advances
 * page and loads more, 0 builds or extends the list, and 2 to 4 show an error view. total is the
 * server count and totalCount the number shown, and comparing them sets the footer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProductHandler extends Handler {
  final HomeFragment owner;
  
  ProductHandler(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case -1:
        AppUtils.showToast(this.owner.context, "网络连接故障！");
        break;
      case 1:
        // page is incremented before loadProducts, because HomeLoadProductsRunnable reads
        // owner.page when it builds the request.
        this.owner.page = this.owner.page + 1;
        this.owner.loadProducts();
        break;
      case 0:
        if (this.owner.total == 0) {
          HomeFragment.callShowError(this.owner, "暂无信息");
        } else if (this.owner.page == 1) {
          // For the first page, the list view replaces the loading view and gets its footer before
          // setAdapter, then its listeners, once.
          this.owner.headLineLayout.removeAllViews();
          this.owner.headLineLayout.addView(this.owner.listView);
          this.owner.showFirstProducts();
          this.owner.totalCount = this.owner.products.size();
          this.owner.listAdapter = new HomeProductListAdapter(this.owner.context, this.owner.products);
          this.owner.listView.addFooterView(this.owner.loadMoreView);
          this.owner.listView.setAdapter(this.owner.listAdapter);
          AppUtils.setupListView(this.owner.listView);
          this.owner.listView.setOnScrollListener(this.owner);
          this.owner.listView.setOnItemClickListener(this.owner.itemClickListener);
          // If the first response already holds every product, the footer shows the all-loaded
          // text and hides its spinner.
          if (this.owner.total == AppUtils.productList.size()) {
            this.owner.loadProgress.setVisibility(View.INVISIBLE);
            this.owner.loadMoreText.setText("所有的产品都在这里！");
          } 
          this.owner.listAdapter.refresh();
        } else {
          // Later pages append and refresh. The spinner hides once totalCount reaches total, e.g.
          // 20 of 20, and otherwise stays visible with the loading text.
          this.owner.appendProducts();
          this.owner.listAdapter.refresh();
          if (this.owner.totalCount == this.owner.total) {
            this.owner.loadProgress.setVisibility(View.INVISIBLE);
            this.owner.loadMoreText.setText("所有产品都在这里！");
          } else {
            this.owner.loadProgress.setVisibility(View.VISIBLE);
            this.owner.loadMoreText.setText("数据加载中...");
          } 
        } 
        break;
      case 2:
        // what 2 carries its error text in the data bundle under "error".
        HomeFragment.callShowError(this.owner, message.getData().getString("error"));
        break;
      case 3:
        HomeFragment.callShowError(this.owner, "网络请求失败!");
        break;
      case 4:
        HomeFragment.callShowError(this.owner, "网络连接故障！");
        break;
      default:
        break;
    } 
  }
}
