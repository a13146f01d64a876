/*
 * On a click, opens the same leave-message activity from the owner fragment with the push-left
 * enter and exit animations. The fragment must still be attached, because getActivity is called.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.LeaveMessageActivity;
import com.norlevik.m.hcsc.R;

class OpenLeaveMessageTabListener implements View.OnClickListener {
  final HomeFragment owner;
  
  OpenLeaveMessageTabListener(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void onClick(View view) {
    Intent intent = new Intent(this.owner.context, LeaveMessageActivity.class);
    this.owner.startActivity(intent);
    this.owner.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
