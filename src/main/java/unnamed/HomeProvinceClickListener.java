/*
 * On a click, shows the province popup at the clicked view when AppUtils.provinceList has entries,
 * or loads the list first when it is empty. With no network it sends what -1 to listHandler
 * instead.
 */
package unnamed;

import android.view.View;

class HomeProvinceClickListener implements View.OnClickListener {
  final HomeFragment owner;
  
  HomeProvinceClickListener(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void onClick(View view) {
    if (AppUtils.isNetworkAvailable(this.owner.context)) {
      if (AppUtils.provinceList.size() == 0) {
        this.owner.loadProvinces();
      } else {
        this.owner.showProvincePopup(view);
      } 
    } else {
      this.owner.listHandler.sendEmptyMessage(-1);
    } 
  }
}
