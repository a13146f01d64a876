package unnamed;

import android.view.View;

class HomePopularityClickListener implements View.OnClickListener {
  final HomeFragment owner;
  
  HomePopularityClickListener(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void onClick(View view) {
    // Opens the popularity popup with no network check, unlike the area pickers.
    this.owner.showPopularityPopup(view);
  }
}
