package unnamed;

import android.widget.TabHost;

import com.norlevik.activity.MainActivity;

public class MainTabChangeListener implements TabHost.OnTabChangeListener {

 public MainTabChangeListener(MainActivity activity) {
     this.activity = activity;
   }

 final MainActivity activity;

 @Override
 public void onTabChanged(String tabId) {

  final o fm = activity.e();

  activity.homeFragment = (HomeFragment) fm.a("home");
  activity.productFragment = (ProductFragment) fm.a("product");
  activity.shopFragment = (ShopListFragment) fm.a("shop");
  activity.newsFragment = (NewsListFragment) fm.a("industry");
  activity.memberFragment = (MemberCenterFragment) fm.a("member");

  activity.fragmentManager = fm.a();

  if (activity.homeFragment != null)
   activity.fragmentManager.b(activity.homeFragment);
  if (activity.productFragment != null)
   activity.fragmentManager.b(activity.productFragment);
  if (activity.shopFragment != null)
   activity.fragmentManager.b(activity.shopFragment);
  if (activity.newsFragment != null)
   activity.fragmentManager.b(activity.newsFragment);
  if (activity.memberFragment != null)
   activity.fragmentManager.b(activity.memberFragment);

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

  activity.fragmentManager.a();

 }
}
