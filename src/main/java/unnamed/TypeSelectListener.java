/*
 * Applies a category chosen in the category popup, mirroring area selection. It relabels the type
 * button, closes the popup, restarts at page 1 and shows the loading view before requesting.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

class TypeSelectListener implements ExpandableListView.OnChildClickListener {

    final ShopListFragment host;
    private final Context context;
    
    TypeSelectListener(ShopListFragment host, Context context) {
        this.host = host;
        this.context = context;
    }
    
    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {
        //得到点击的商铺类型名称
        String name = AppUtils.categoryGroups.get(groupPosition).
        getItems().get(childPosition).getTitle();
        // The ID sent for filtering is the child's getId value.
        int typeId = AppUtils.categoryGroups.get(groupPosition).
        getItems().get(childPosition).getId();
        host.typeButton.setText(name);
        host.typePopup.dismiss();
        host.page = 1;
        AppUtils.showLoading(context, host.headLine);
        host.listView.removeFooterView(host.loadMoreView);//删除尾部加载View
        
        // When offline nothing is requested, and the connection message replaces the loading view.
        if (AppUtils.isNetworkAvailable(context)) {
            // Group 0 loads the unfiltered listing and keeps selectedTypeId as it was. Other
            // groups store the chosen id so later pages, paired with code 14, reuse it.
            if (groupPosition == 0) {
                host.loadShops();//加载全部类型商铺
            } else {
                //记录选择的商铺类型ID
                host.selectedTypeId = typeId;
                host.loadShopsByType(String.valueOf(typeId));
            }
        } else {
            host.mainHandler.sendEmptyMessage(3);
        }
        // Returning false reports the child click as not handled.
        return false;
    }
}
