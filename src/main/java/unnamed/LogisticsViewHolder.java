/*
 * Caches a logistics row's name TextView so recycled rows skip lookups.
 */
package unnamed;

import android.widget.TextView;

class LogisticsViewHolder {
  final LogisticsAdapter adapter;

  LogisticsViewHolder(LogisticsAdapter adapter) {
    this.adapter = adapter;
  }

  TextView nameView;
}
