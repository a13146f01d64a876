/*
 * Drives the shop tab of the collection screen from paged load results. Code 0 means a page
 * arrived: with zero shops it shows a placeholder, on page 1 it builds the list, adapter and
 * footer, and later pages are appended and the adapter refreshed. Code 1 advances the shop page
 * and loads it. Codes 2, 3 and -1 report a server error, a failed request or a network fault.
 * Page, counts and items are kept in CollectionActivity and reached through its static accessors.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.CollectionActivity;

public class CollectionShopHandler extends Handler {
    final CollectionActivity activity;

    public CollectionShopHandler(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (CollectionActivity.getShopCount(activity) == 0) {
                    //没有收藏的商家
                    AppUtils.showPlaceholder(activity, activity.shopContainer, "暂无信息");
                } else {
                    // Page 1 sets up the list once; later pages depend on shopAdapter, which is
                    // only assigned here.
                    if (CollectionActivity.getShopPage(activity) == 1) {
                        //加载商家
                        activity.shopContainer.removeAllViews();
                        activity.shopContainer.addView(activity.shopListView);

                        CollectionActivity.showShopList(activity);
                        CollectionActivity.setShopDisplayed(activity, CollectionActivity.getShopItems(activity).size());
                        activity.shopAdapter = new ShopCollectAdapter(activity, CollectionActivity.getShopItems(activity));
                        // The footer must be added before setAdapter, since older ListView
                        // versions do not accept a footer after an adapter.
                        activity.shopListView.addFooterView(activity.footerView);
                        activity.shopListView.setAdapter(activity.shopAdapter);
                        activity.shopListView.setOnScrollListener(activity);
                        activity.shopListView.setOnItemClickListener(activity);
                        //如果已经显示的数据量和记录总数相等，停止加载显示更多进度
                        if (CollectionActivity.getShopCount(activity) == AppUtils.shopCollection.size()) {
                            activity.loadHintProgress.setVisibility(View.INVISIBLE);
                            activity.loadHintText.setText("所有的商家都在这里！");
                        }
                    } else {
                        //添加新加载的商家
                        CollectionActivity.appendShops(activity);
                        activity.shopAdapter.notifyDataSetChanged();
                        // For example, 30 of 30 displayed ends loading, while 10 of 30 keeps the
                        // spinner and the loading text.
                        if (CollectionActivity.getShopDisplayed(activity) == CollectionActivity.getShopCount(activity)) {
                            //如果已经显示的数据量和记录总数相等，停止加载显示更多进度
                            activity.loadHintProgress.setVisibility(View.INVISIBLE);
                            activity.loadHintText.setText("所有商家都在这里！");
                        } else {
                            activity.loadHintProgress.setVisibility(View.VISIBLE);
                            activity.loadHintText.setText("数据加载中...");
                        }
                    }
                }
                break;
            case 1:
                // The page is raised before loading, e.g. 2 becomes 3, because
                // CollectionShopLoadTask builds its request from getShopPage.
                CollectionActivity.setShopPage(activity, CollectionActivity.getShopPage(activity) + 1);
                CollectionActivity.loadShops(activity);
                break;
            case 2:
                String errMsg = msg.getData().getString("error");
                // Codes 2 and 3 put a placeholder into shopContainer, while -1 only shows a toast
                // and keeps the list shown.
                AppUtils.showPlaceholder(activity, activity.shopContainer, errMsg);
                break;
            case -1:
                AppUtils.showToast(activity, "网络连接故障！");
                break;
            case 3:
                AppUtils.showPlaceholder(activity, activity.shopContainer, "网络请求失败!");
                break;
            default:
        }
    }
}
