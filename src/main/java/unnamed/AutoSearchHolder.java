/*
 * Keeps the text view of one auto-search row, stored as that row's tag.
 */
package unnamed;

import android.widget.TextView;

class AutoSearchHolder {

    public TextView textView;
}
