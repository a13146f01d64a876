/*
 * Drives the product tab of the collection screen from paged load results. Code 0 means a page
 * arrived: with zero products it shows a placeholder, on page 1 it builds the list, adapter and
 * footer, and on later pages it appends items and refreshes the adapter. Code 1 advances the page
 * counter and loads the next page. Codes 2, 3 and -1 report a server error, a failed request or a
 * network fault. Page number, counts and items live in CollectionActivity and are reached through
 * its static accessors.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.CollectionActivity;

public class CollectionProductHandler extends Handler {
    final CollectionActivity activity;

    public CollectionProductHandler(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (CollectionActivity.getProductCount(activity) == 0) {
                    //没有商品收藏
                    AppUtils.showPlaceholder(activity, activity.productContainer, "暂无信息");
                } else {
                    // Page 1 is the first load, so the list is set up once here; later pages reuse
                    // productAdapter, which stays null until this branch has run.
                    if (CollectionActivity.getProductPage(activity) == 1) {
                        //加载商品
                        activity.productContainer.removeAllViews();
                        activity.productContainer.addView(activity.productListView);

                        CollectionActivity.showProductList(activity);
                        CollectionActivity.setProductDisplayed(activity, CollectionActivity.getProductItems(activity).size());
                        activity.productAdapter = new ProductCollectAdapter(activity, CollectionActivity.getProductItems(activity));
                        // The footer is added before setAdapter because older ListView versions
                        // reject footers added after an adapter is set.
                        activity.productListView.addFooterView(activity.footerView);
                        activity.productListView.setAdapter(activity.productAdapter);
                        activity.productListView.setOnScrollListener(activity);
                        activity.productListView.setOnItemClickListener(activity);
                        //如果已经显示的数据量和记录总数相等，停止加载显示更多进度
                        if (CollectionActivity.getProductCount(activity) == AppUtils.productCollection.size()) {
                            activity.loadHintProgress.setVisibility(View.INVISIBLE);
                            activity.loadHintText.setText("所有的产品都在这里！");
                        }
                    } else {
                        //添加新加载的商品
                        CollectionActivity.appendProducts(activity);
                        activity.productAdapter.notifyDataSetChanged();
                        // For example, 25 of 25 displayed hides the spinner, while 20 of 25 keeps
                        // it visible for the next page.
                        if (CollectionActivity.getProductDisplayed(activity) == CollectionActivity.getProductCount(activity)) {
                            //如果已经显示的数据量和记录总数相等，停止加载显示更多进度
                            activity.loadHintProgress.setVisibility(View.INVISIBLE);
                            activity.loadHintText.setText("所有产品都在这里！");
                        } else {
                            activity.loadHintProgress.setVisibility(View.VISIBLE);
                            activity.loadHintText.setText("数据加载中...");
                        }
                    }
                }
                break;
            case 1:
                // The page is raised before loading so the next request asks for the following
                // page, e.g. 1 becomes 2; CollectionProductLoadTask reads it through
                // getProductPage.
                CollectionActivity.setProductPage(activity, CollectionActivity.getProductPage(activity) + 1);
                CollectionActivity.loadProducts(activity);
                break;
            case 2:
                String errMsg = msg.getData().getString("error");
                // Codes 2 and 3 replace the tab's content with a placeholder, while -1 only shows
                // a toast and leaves the current list in place.
                AppUtils.showPlaceholder(activity, activity.productContainer, errMsg);
                break;
            case -1:
                AppUtils.showToast(activity, "网络连接故障！");
                break;
            case 3:
                AppUtils.showPlaceholder(activity, activity.productContainer, "网络请求失败!");
                break;
            default:
        }
    }
}
