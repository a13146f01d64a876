package unnamed;

import android.view.MotionEvent;
import android.view.View;

class TouchIdleListener implements View.OnTouchListener {
  final HomeFragment owner;
  
  TouchIdleListener(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // down or move pauses the auto-scroll; lifting the finger records the time
    switch (event.getAction()) {
      // 2 is ACTION_MOVE and 0 is ACTION_DOWN; both fall through.
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_DOWN:
        HomeFragment.autoScroll = false;
        this.owner.touchReleased = false;
      case MotionEvent.ACTION_UP:
      default:
        if (event.getAction() == MotionEvent.ACTION_UP) {
          // Truncated to int; only differences from checkTime are used.
          this.owner.touchUpTime = (int)System.currentTimeMillis();
          this.owner.touchReleased = true;
        }
        // Returns false so the view still handles the touch.
        return false;
    }
  }
}
