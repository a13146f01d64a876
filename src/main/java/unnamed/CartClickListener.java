/*
 * Opens the shopping cart screen with a left-slide transition. Unlike the collection and letter
 * buttons, it does no login check, so it runs whether or not a user is logged in.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.ShoppingCartActivity;
import com.norlevik.m.hcsc.R;

class CartClickListener implements View.OnClickListener {
    final MemberCenterFragment fragment;

    CartClickListener(MemberCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, ShoppingCartActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
