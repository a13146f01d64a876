/*
 * Sets the shared AppUtils.productType to "4" before switching to the "product" tab, so the value
 * is already in place when the tab changes.
 */
package unnamed;

import android.view.View;
import android.widget.TabHost;

class TabProductFourListener implements View.OnClickListener {
  final HomeFragment owner;
  private final TabHost tabHost;
  
  TabProductFourListener(HomeFragment fragment, TabHost host) {
    this.owner = fragment;
    this.tabHost = host;
  }
  
  @Override
  public void onClick(View view) {
    AppUtils.productType = "4";
    this.tabHost.setCurrentTabByTag("product");
  }
}
