/*
 * Opens CollectionActivity with a left-slide transition for a logged-in user, and only shows a
 * not-logged-in toast when AppUtils.currentUser is null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.CollectionActivity;
import com.norlevik.m.hcsc.R;

class CollectionClickListener implements View.OnClickListener {
    final MemberCenterFragment fragment;

    CollectionClickListener(MemberCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Login state is read on each click, so a login made after the listener was bound is
        // honoured without rebinding.
        if (AppUtils.currentUser == null) {
            AppUtils.showToast(fragment.context, "您尚未登录！");
        } else {
            Intent intent = new Intent(fragment.context, CollectionActivity.class);
            fragment.startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
