/*
 * Back handler for the collection screen: it finishes the screen, then plays the new_push_left
 * pair so it replaces the default exit transition.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.CollectionActivity;
import com.norlevik.m.hcsc.R;

public class CollectionBackClickListener implements View.OnClickListener {
    final CollectionActivity activity;

    public CollectionBackClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
    }
}
