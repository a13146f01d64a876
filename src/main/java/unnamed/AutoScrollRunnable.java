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
      if (HomeFragment.enabled) {
        // Wraps the index into 0..bannerCount-1; a bannerCount of 0 throws ArithmeticException.
        this.owner.selectedDot = this.owner.selectedDot % this.owner.bannerCount;
        Message message = Message.obtain(this.owner.productHandler, 0, Integer.valueOf(this.owner.selectedDot));
        this.owner.productHandler.sendMessage(message);
        try {
          Thread.sleep(3000L);
        } catch (InterruptedException e) {
          return;
        }
        this.owner.selectedDot = this.owner.selectedDot + 1;
        continue;
      }
      // loading is only true after a finger lifts, so the idle timer starts then.
      if (this.owner.loading) {
        this.owner.lastIndex = (int)System.currentTimeMillis();
        // Both values are truncated the same way, so the difference still gives elapsed
        // milliseconds.
        if (this.owner.lastIndex - this.owner.lastCount > 2000) {
          HomeFragment.enabled = true;
        }
      } 
    } 
  }
}
