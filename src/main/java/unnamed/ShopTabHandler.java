/*
 * Applies shop-list events to the fragment's views. Message 0 shows a parsed page and 1 requests
 * the next page for the current listing kind. Messages 2, 3, 4 and -1 report failures, either in
 * place of the list or as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ShopTabHandler extends Handler {    
    final ShopListFragment host;
    
    ShopTabHandler(ShopListFragment host) {
        this.host = host;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            // A total of zero shows the no-information text and leaves the list unbuilt.
            if (host.totalCount == 0) {
                host.showEmptyMessage("暂无信息");
                break;
            }
            
            // Page 1 replaces the loading view with the list and a fresh adapter, so a new
            // filter's results never append to the previous ones.
            if (host.page == 1) {
                host.headLine.removeAllViews();
                host.headLine.addView(host.listView);//添加listView
                host.fillFirstPage();
                host.displayedCount = host.shops.size();
                host.shopAdapter = new ShopListAdapter(host.context, host.shops);
                host.listView.addFooterView(host.loadMoreView);//listView添加底部加载View，一定在add适配器之前
                host.listView.setAdapter(host.shopAdapter);
                host.listView.setOnScrollListener(host);
                host.listView.setOnItemClickListener(host);
                
                // When the first response already holds every shop, for example count 7 with 7
                // parsed, the footer shows the all-loaded text at once.
                if (host.totalCount == AppUtils.pageShops.size()) {
                    host.progressBar.setVisibility(View.INVISIBLE);
                    host.loadMoreText.setText("所有的商家都在这里！");
                }
                
                host.shopAdapter.refresh();//通知刷新数据
            } else {
                host.appendPage();
                host.shopAdapter.refresh();//刷新数据
                //多页
                if (host.displayedCount == host.totalCount) {
                    host.progressBar.setVisibility(View.INVISIBLE);
                    host.loadMoreText.setText("所有商家都在这里！");
                } else {
                    host.progressBar.setVisibility(View.VISIBLE);
                    host.loadMoreText.setText("数据加载中...");
                }
            }
            
            break;
        case 1:
            // The page is incremented before loading because each task reads host.page when it
            // runs. A resultType outside 8, 13, 14 and 15 sends nothing.
            if (host.resultType == 13) {
                 host.page++;                
                 host.loadShopsByArea(String.valueOf(host.selectedAreaId));
            } else if (host.resultType == 14) {
                host.page++;
                host.loadShopsByType(String.valueOf(host.selectedTypeId));
            } else if (host.resultType == 8) {
                host.page++;
                host.loadShops();
            } else if (host.resultType == 15) {
                host.page++;
                host.loadShopsBySort(AppUtils.sortId);//根据排序ID加载商铺
            }
            
            break;
        case 2:
            host.showEmptyMessage("网络请求失败!");
            break;
        case 3:
            host.showEmptyMessage("网络连接故障！");
            break;
        case 4:
            String error = msg.getData().getString("error");
            host.showEmptyMessage(error);
            break;
        case -1:
            AppUtils.showToast(host.context, "网络连接故障！");
            break;
            
        default:
            break;
        }
    }
}
