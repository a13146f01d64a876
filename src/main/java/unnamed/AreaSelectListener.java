/*
 * Applies a region chosen in the area popup. It shows the region name on the area button, closes
 * the popup, restarts paging at page 1, swaps the list for a loading view and requests the first
 * page for that region.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

class AreaSelectListener implements ExpandableListView.OnChildClickListener {

    final ShopListFragment host;    
    private final Context context;
    
    AreaSelectListener(ShopListFragment host, Context context) {
        this.host = host;
        this.context = context;
    }
    
    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {
        //先得到点击的城市名称
        String town = AppUtils.regionGroups.
        get(groupPosition).getItems().get(childPosition).getName();
        //得到区域ID
        int areaId = AppUtils.regionGroups.
        get(groupPosition).getItems().get(childPosition).getId();
        host.areaButton.setText(town);
        host.areaPopup.dismiss();
        host.page = 1;//重置页数
        AppUtils.showLoading(context, host.headLine);
        host.listView.removeFooterView(host.loadMoreView);//删除尾部加载View
        
        // When offline nothing is requested, and the connection message replaces the loading view.
        if (AppUtils.isNetworkAvailable(context)) {
            // Group 0 is treated as all regions and requests the unfiltered listing, leaving
            // selectedAreaId unchanged. Any other group records the child's id so that later pages
            // reuse it.
            if (groupPosition == 0) {
                host.loadShops();//显示全部地区                
            } else {
                //记录选择的区域ID
                host.selectedAreaId = areaId;
                host.loadShopsByArea(String.valueOf(areaId));
            }
        } else {
            host.mainHandler.sendEmptyMessage(3);
        }
        // Returning false reports the child click as not handled.
        return false;
    }
}
