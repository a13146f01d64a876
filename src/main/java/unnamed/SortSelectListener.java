/*
 * Applies a sort option chosen in the sort popup. It stores the option's id, relabels the sort
 * button, closes the popup and reloads from page 1 behind a loading view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class SortSelectListener implements AdapterView.OnItemClickListener {

    final ShopListFragment host;
    
    SortSelectListener(ShopListFragment host) {
        this.host = host;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        SortOption idNamePair2 = AppUtils.sortOptions.get(position);
        // Kept in AppUtils so that onCreateView and the paging handler read the same value.
        AppUtils.sortId = String.valueOf(idNamePair2.getId());//记录排序ID
        host.popularityButton.setText(idNamePair2.getName());
        host.sortPopup.dismiss();
        host.page = 1;//重置页数
        AppUtils.showLoading(host.context, host.headLine);
        host.listView.removeFooterView(host.loadMoreView);//删除尾部加载View
        
        if (AppUtils.isNetworkAvailable(host.context)) {
            host.loadShopsBySort(AppUtils.sortId);//根据排序ID加载商铺
        }
    }
}
