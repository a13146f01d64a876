/*
 * On a click, shows the type popup at the clicked view when AppUtils.categoryList has entries, or
 * loads the types first when it is empty. With no network it sends what -1 to listHandler instead.
 */
package unnamed;

import android.view.View;

class HomeTypeClickListener implements View.OnClickListener {
  final HomeFragment owner;
  
  HomeTypeClickListener(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void onClick(View view) {
    if (AppUtils.isNetworkAvailable(this.owner.context)) {
      if (AppUtils.categoryList.size() == 0) {
        this.owner.loadTypes();
      } else {
        this.owner.showTypePopup(view);
      } 
    } else {
      this.owner.listHandler.sendEmptyMessage(-1);
    } 
  }
}
