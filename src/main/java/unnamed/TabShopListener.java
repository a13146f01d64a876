package unnamed;

import android.view.View;
import android.widget.TabHost;

class TabShopListener implements View.OnClickListener {
  final HomeFragment owner;
  private final TabHost tabHost;
  
  TabShopListener(HomeFragment fragment, TabHost host) {
    this.owner = fragment;
    this.tabHost = host;
  }
  
  @Override
  public void onClick(View view) {
    // Unlike the product tabs, sortMode is written after the tab switch.
    this.tabHost.setCurrentTabByTag("shop");
    AppUtils.sortMode = "2";
  }
}
