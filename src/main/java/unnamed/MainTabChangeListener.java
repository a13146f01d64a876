/*
 * Switches the main screen's content when a tab changes. It looks up the five tab fragments by tag
 * and detaches each one found, all inside one transaction stored in activity.transaction. It then
 * calls the activity's show method for the chosen tab and records that tab's number in currentTab
 * before committing. The show methods are called while that transaction is still open.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.widget.TabHost;

import com.norlevik.activity.MainActivity;

public class MainTabChangeListener implements TabHost.OnTabChangeListener {

 public MainTabChangeListener(MainActivity activity) {
     this.activity = activity;
   }

 final MainActivity activity;

 @Override
 public void onTabChanged(String tabId) {

  final FragmentManager fm = activity.getSupportFragmentManager();

  // A fragment that has not been added yet comes back null and is skipped when detaching.
  activity.homeFragment = (HomeFragment) fm.findFragmentByTag("home");
  activity.productFragment = (ProductFragment) fm.findFragmentByTag("product");
  activity.shopFragment = (ShopListFragment) fm.findFragmentByTag("shop");
  activity.newsFragment = (NewsListFragment) fm.findFragmentByTag("news");
  activity.memberFragment = (MemberCenterFragment) fm.findFragmentByTag("member");

  activity.transaction = fm.beginTransaction();

  if (activity.homeFragment != null)
   activity.transaction.detach(activity.homeFragment);
  if (activity.productFragment != null)
   activity.transaction.detach(activity.productFragment);
  if (activity.shopFragment != null)
   activity.transaction.detach(activity.shopFragment);
  if (activity.newsFragment != null)
   activity.transaction.detach(activity.newsFragment);
  if (activity.memberFragment != null)
   activity.transaction.detach(activity.memberFragment);

  // Tab ids match ignoring case, and each maps to a number: home 1, product 2, shop 3, news 4,
  // member 5.
  if (tabId.equalsIgnoreCase("home")) {
   activity.showHome();
   activity.currentTab = 1;
  } else if (tabId.equalsIgnoreCase("product")) {
   activity.showProduct();
   activity.currentTab = 2;
  } else if (tabId.equalsIgnoreCase("shop")) {
   activity.showShop();
   activity.currentTab = 3;
  } else if (tabId.equalsIgnoreCase("news")) {
   activity.showNews();
   activity.currentTab = 4;
  } else if (tabId.equalsIgnoreCase("member")) {
   activity.showMember();
   activity.currentTab = 5;
  } else {
   // An unknown tab id shows the last recorded tab again; if currentTab holds none of 1 to 5,
   // nothing is shown and the commit only detaches.
   switch(activity.currentTab){
    case 1:
     activity.showHome();
     break;
    case 2:
     activity.showProduct();
     break;
    case 3:
     activity.showShop();
     break;
    case 4:
     activity.showNews();
     break;
    case 5:
     activity.showMember();
     break;
   }
  }

  activity.transaction.commit();

 }
}
