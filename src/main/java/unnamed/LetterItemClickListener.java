/*
 * Opens the detail screen for a tapped letter, finding the letter by list position in
 * AppUtils.letters and passing its id under the "id" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.LetterActivity;
import com.norlevik.activity.LetterDetailFragment;
import com.norlevik.m.hcsc.R;

public class LetterItemClickListener implements AdapterView.OnItemClickListener {
 public LetterItemClickListener(LetterActivity activity) {
        super();
        this.activity = activity;
      }
 final LetterActivity activity;
 @Override
 public void onItemClick(AdapterView parent, View view, int position, long id) {
  // The position indexes AppUtils.letters directly, so the list shown must be built from that same
  // list in the same order, as LetterListHandler's adapter is.
  int letterId = ((Letter) AppUtils.letters.get(position)).getId();
  //进入公告详细列表
  Intent it = new Intent(activity, LetterDetailFragment.class);
  it.putExtra("id",letterId);
  activity.startActivity(it);
  activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
 }
}
