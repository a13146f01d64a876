/*
 * Fills the logged-in panel from AppUtils.currentUser when any message arrives: the name, the
 * member ID line and the avatar, which is loaded from its URL or replaced by the portrait drawable
 * when the URL is empty.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.m.hcsc.R;

class UserInfoHandler extends Handler {
    final MemberCenterFragment fragment;

    UserInfoHandler(MemberCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Expects a logged-in user; the fragment posts here only after seeing currentUser
        // non-null, but the message runs later on the looper.
        fragment.userNameView.setText(AppUtils.currentUser.getName());
        fragment.userIdView.setText("会员ID：" + AppUtils.currentUser.getId());
        ImageLoader loader = new ImageLoader(fragment.context);
        if (!AppUtils.currentUser.getAvatar().equals("")) {
            loader.display(AppUtils.currentUser.getAvatar(), fragment.userImg);
        } else {
            fragment.userImg.setImageResource(R.drawable.portrait);
        }
    }
}
