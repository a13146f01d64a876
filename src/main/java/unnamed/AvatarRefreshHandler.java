/*
 * Redraws the member avatar whenever any message arrives on this handler's looper. It loads the
 * current user's avatar URL through ImageLoader, or shows the bundled portrait when the URL is
 * empty, and leaves the name and ID text as they are.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.m.hcsc.R;

class AvatarRefreshHandler extends Handler {
    final MemberCenterFragment fragment;

    AvatarRefreshHandler(MemberCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ImageLoader loader = new ImageLoader(fragment.context);
        if (!AppUtils.currentUser.getAvatar().equals("")) {
            loader.display(AppUtils.currentUser.getAvatar(), fragment.userImg);
        } else {
            fragment.userImg.setImageResource(R.drawable.portrait);
        }
    }
}
