/*
 * Forwards a click on the avatar edit area to the fragment's photo-source dialog, which starts the
 * avatar change chain.
 */
package unnamed;

import android.view.View;

class EditAvatarClickListener implements View.OnClickListener {
    final MemberCenterFragment fragment;

    EditAvatarClickListener(MemberCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showPhotoDialog();
    }
}
