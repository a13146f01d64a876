/*
 * Handles a pick in the news category popup: it records the chosen category on the fragment,
 * restarts paging from page 1 and reloads the list for that category.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final NewsListFragment page;

    CategoryItemClickListener(NewsListFragment page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes AppUtils.newsCategories directly, so the popup list must show exactly
        // those options in the same order.
        NewsCategory idNameOption = AppUtils.newsCategories.get(position);
        page.typeId = idNameOption.getId();
        page.newsTypeText.setText(idNameOption.getName());
        page.typePopup.dismiss();
        // Resetting to the first page means the new category is fetched from its start rather than
        // from the page the previous category had reached.
        page.page = 1;
        AppUtils.showLoading(page.context, page.headLineContainer);
        page.listView.removeFooterView(page.loadMoreView);
        // The request is sent only with a network; otherwise the fragment keeps the new category
        // id and label but loads nothing.
        if (AppUtils.isNetworkAvailable(page.context)) {
            NewsListFragment.callLoadNewsByType(page, idNameOption.getId());
        }
    }
}
