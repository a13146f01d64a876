package unnamed;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
  final HomeFragment owner;
  
  FilterClickListener(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void onClick(View view) {
    // Opens the category popup with no network check, unlike the area pickers.
    this.owner.showPopularityPopup(view);
  }
}
