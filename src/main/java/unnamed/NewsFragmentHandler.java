/*
 * Drives the news list screen from status codes that NewsListFragment sends: -1 toasts a
 * connection fault, 0 shows a freshly parsed page, 1 requests the next page, and 2 to 4 replace
 * the list with an error view. It reads and writes the fragment's page, items, listSize and
 * totalCount, so what 0 must follow parseNewsList, which refills AppUtils.newsList before sending
 * it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class NewsFragmentHandler extends Handler {
   final NewsListFragment owner;

   NewsFragmentHandler(NewsListFragment fragment) {
      this.owner = fragment;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case -1:
         AppUtils.showToast(this.owner.context, "网络连接故障！");
         break;
      case 0:
         // totalCount comes from the response's count field, and zero shows the empty-state view
         // instead of a list.
         if(this.owner.totalCount == 0) {
            NewsListFragment.callShowError(this.owner, "暂无信息");
         } else if(this.owner.page == 1) {
            this.owner.headLineContainer.removeAllViews();
            this.owner.headLineContainer.addView(this.owner.listView);
            this.owner.fillFirstPage();
            this.owner.listSize = this.owner.items.size();
            this.owner.newsAdapter = new NewsAdapter(this.owner.context, this.owner.items);
            this.owner.listView.addFooterView(this.owner.loadMoreView);
            this.owner.listView.setAdapter(this.owner.newsAdapter);
            this.owner.listView.setOnScrollListener(this.owner);
            this.owner.listView.setOnItemClickListener(this.owner);
            // If the first response already holds every news item, the footer shows the all-loaded
            // text and hides its spinner.
            if(this.owner.totalCount == AppUtils.newsList.size()) {
               this.owner.progressBar.setVisibility(View.INVISIBLE);
               this.owner.loadMoreText.setText("所有的新闻都在这里！");
            }
         } else {
            // Later pages append all of the newly parsed newsList to items. The count that
            // appendAllItems leaves in listSize is then compared with totalCount to set the
            // footer, e.g. 20 of 20 hides the spinner.
            this.owner.appendAllItems();
            this.owner.newsAdapter.notifyDataSetChanged();
            if(this.owner.listSize == this.owner.totalCount) {
               this.owner.progressBar.setVisibility(View.INVISIBLE);
               this.owner.loadMoreText.setText("所有新闻都在这里！");
            } else {
               this.owner.progressBar.setVisibility(View.VISIBLE);
               this.owner.loadMoreText.setText("数据加载中...");
            }
         }
         break;
      case 1:
         // Paging follows the last response type: 9 reloads news, and 16 requests a page with
         // typeId. With any other type the page stays unchanged and nothing is requested.
         if(this.owner.responseType == 9) {
            NewsListFragment fragment = this.owner;
            ++fragment.page;
            this.owner.loadNews();
         } else if(this.owner.responseType == 16) {
            NewsListFragment fragment = this.owner;
            ++fragment.page;
            NewsListFragment.callLoadNewsByType(this.owner, this.owner.typeId);
         }
         break;
      case 2:
         NewsListFragment.callShowError(this.owner, "网络请求失败!");
         break;
      case 3:
         NewsListFragment.callShowError(this.owner, "网络连接故障!");
         break;
      case 4:
         // The text arrives in the data bundle under "error", as onError packs it.
         String error = message.getData().getString("error");
         NewsListFragment.callShowError(this.owner, error);
         break;
      default:
         break;
      }

   }
}
