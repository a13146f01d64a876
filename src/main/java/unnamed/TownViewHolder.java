/*
 * Caches a row's name TextView so recycled rows skip lookups.
 */
package unnamed;

import android.widget.TextView;

class TownViewHolder {
  public TextView nameView;
}
