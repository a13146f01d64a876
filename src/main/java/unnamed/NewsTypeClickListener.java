/*
 * Shows the news category popup under the tapped view once categories are cached. With an empty
 * cache it fetches them when online, or posts message -1 to the fragment's listHandler when
 * offline.
 */
package unnamed;

import android.view.View;

class NewsTypeClickListener implements View.OnClickListener {
    final NewsListFragment page;

    NewsTypeClickListener(NewsListFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.newsCategories.size() == 0) {
            if (AppUtils.isNetworkAvailable(page.context)) {
                page.loadNewsTypes();
            } else {
                page.listHandler.sendEmptyMessage(-1);
            }
        } else {
            page.showTypePopup(v);
        }
    }
}
