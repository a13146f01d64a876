/*
 * Opens the registration screen from the member center, with the push_left slide pair applied
 * through the hosting activity from getActivity().
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.RegisterActivity;
import com.norlevik.m.hcsc.R;

class RegisterClickListener implements View.OnClickListener {
    final MemberCenterFragment fragment;

    RegisterClickListener(MemberCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Started with plain startActivity, so unlike login, onActivityResult never sees
        // registration finish.
        Intent intent = new Intent(fragment.context, RegisterActivity.class);
        fragment.startActivity(intent);
        // getActivity() returns null once the fragment is detached, so this click must come while
        // the fragment is attached.
        fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
