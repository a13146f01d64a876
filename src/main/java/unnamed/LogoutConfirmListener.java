/*
 * Performs the logout after confirmation. It clears the stored platform record and the user's
 * local entry, hides the logout button, drops the in-memory user and switches the fragment back to
 * its logged-out panel.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final LogoutClickListener owner;
    private final View anchorView;

    LogoutConfirmListener(LogoutClickListener owner, View anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PlatformDatabase dbHelper = new PlatformDatabase(owner.fragment.context);
        dbHelper.deletePlatform();
        // Must run before currentUser is set to null below, because it reads the user's id.
        dbHelper.deleteIfExists(AppUtils.currentUser.getId());
        dbHelper.close();
        this.anchorView.setVisibility(View.GONE);
        AppUtils.currentUser = null;
        owner.fragment.unloginView.setVisibility(View.VISIBLE);
        owner.fragment.loginView.setVisibility(View.GONE);
        AppUtils.showToast(owner.fragment.context, "注销成功！");
    }
}
