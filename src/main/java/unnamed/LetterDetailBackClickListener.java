/*
 * Back button handler for the letter detail screen: it finishes it with the new_push_left slide
 * pair and, unlike the letter list's back button, leaves AppUtils.selectedTab as it is.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.LetterDetailFragment;
import com.norlevik.m.hcsc.R;

public class LetterDetailBackClickListener implements View.OnClickListener {
 public LetterDetailBackClickListener(LetterDetailFragment fragment) {
        super();
        this.fragment = fragment;
      }

 final LetterDetailFragment fragment;

 @Override
 public void onClick(View v) {
  fragment.finish();
  fragment.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
 }

}
