/*
 * Starts LoginActivity for a result with request code 6; MemberCenterFragment.onActivityResult
 * shows the logout button again when that screen answers with result code 6.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.LoginActivity;
import com.norlevik.m.hcsc.R;

class LoginClickListener implements View.OnClickListener {
    final MemberCenterFragment fragment;

    LoginClickListener(MemberCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, LoginActivity.class);
        fragment.startActivityForResult(intent, 6);
        fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
