/*
 * Asks for confirmation before logging out. Only the positive button does any work: it hands the
 * clicked view to LogoutConfirmListener so that listener can hide this button afterwards.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {
    final MemberCenterFragment fragment;

    LogoutClickListener(MemberCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage("确定注销账户吗？");
        builder.setPositiveButton("确定", new LogoutConfirmListener(this, v));
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }
}
