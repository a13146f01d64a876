/*
 * Back button handler for the news detail screen: it finishes the activity with the new_push_left
 * animation pair and leaves the selected tab unchanged.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.NewsDetailActivity;
import com.norlevik.m.hcsc.R;

public class NewsDetailBackClickListener implements View.OnClickListener {
 public NewsDetailBackClickListener(NewsDetailActivity activity) {
        super();
        this.activity = activity;
      }

 final NewsDetailActivity activity;

 @Override
 public void onClick(View v) {
  activity.finish();
  activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
 }

}
