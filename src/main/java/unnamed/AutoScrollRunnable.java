package unnamed;

import android.os.Message;

class AutoScrollRunnable implements Runnable {
  final HomeFragment owner;
  
  AutoScrollRunnable(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void run() {
    // advances the banner every 3 s while enabled; re-enables it 2 s after the last touch; ends
    // when the fragment's onDestroyView interrupts the thread
    while (!Thread.currentThread().isInterrupted()) {
      if (HomeFragment.autoScroll) {
        // Wraps the index into 0..bannerCount-1; a bannerCount of 0 throws ArithmeticException.
        this.owner.selectedDot = this.owner.selectedDot % this.owner.bannerCount;
        Message message = Message.obtain(this.owner.bannerHandler, 0, Integer.valueOf(this.owner.selectedDot));
        this.owner.bannerHandler.sendMessage(message);
        try {
          Thread.sleep(3000L);
        } catch (InterruptedException e) {
          return;
        }
        this.owner.selectedDot = this.owner.selectedDot + 1;
        continue;
      }
      // touchReleased is only true after a finger lifts, so the idle timer starts then.
      if (this.owner.touchReleased) {
        this.owner.checkTime = (int)System.currentTimeMillis();
        // Both values are truncated the same way, so the difference still gives elapsed
        // milliseconds.
        if (this.owner.checkTime - this.owner.touchUpTime > 2000) {
          HomeFragment.autoScroll = true;
        }
      } 
    } 
  }
}
