/*
 * Routes taps in the member-center menu list to the matching screen. The tapped position indexes
 * AppUtils.menuItems, the same list MemberCenterFragment hands to MemberAdapter, and the item is
 * matched by its exact label text. Every entry needs a logged-in user; a guest only sees a toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.AccountManagerActivity;
import com.norlevik.activity.AddressManagerActivity;
import com.norlevik.activity.InfoCheckActivity;
import com.norlevik.activity.QueryOrderActivity;
import com.norlevik.activity.ShopManagerActivity;
import com.norlevik.m.hcsc.R;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MemberCenterFragment fragment;

    MenuItemClickListener(MemberCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position,
                            long id) {
        if (AppUtils.currentUser == null) {
            AppUtils.showToast(fragment.context, "您尚未登录！");
        } else {
            // A label that matches none of the five literals below falls through and the tap does
            // nothing, so the menu labels and these strings must stay identical.
            MemberMenuItem k = AppUtils.menuItems.get(position);
            if (k.getLabel().equals("订单查询")) {
                Intent intent = new Intent(fragment.context, QueryOrderActivity.class);
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (k.getLabel().equals("商铺管理")) {
                Intent intent = new Intent(fragment.context, ShopManagerActivity.class);
                // The shop screen receives the current user's id under the key sid.
                intent.putExtra("sid", AppUtils.currentUser.getId());
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (k.getLabel().equals("地址管理")) {
                Intent intent = new Intent(fragment.context, AddressManagerActivity.class);
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (k.getLabel().equals("账户管理")) {
                Intent intent = new Intent(fragment.context, AccountManagerActivity.class);
                // Started for a result with code 7; the fragment shows the logout button again
                // when this screen returns result code 7.
                fragment.startActivityForResult(intent, 7);
                fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (k.getLabel().equals("平台信息查询")) {
                Intent intent = new Intent(fragment.context, InfoCheckActivity.class);
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }
}
