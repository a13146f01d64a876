/*
 * On a click, switches the TabHost given at construction to the tab tagged "news".
 */
package unnamed;

import android.view.View;
import android.widget.TabHost;

class TabNewsListener implements View.OnClickListener {
  final HomeFragment owner;
  private final TabHost tabHost;
  
  TabNewsListener(HomeFragment fragment, TabHost host) {
    this.owner = fragment;
    this.tabHost = host;
  }
  
  @Override
  public void onClick(View view) {
    this.tabHost.setCurrentTabByTag("news");
  }
}
