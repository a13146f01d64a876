/*
 * Applies province-list results to the add-address screen. Code 0 also comes straight from
 * ProvincePickClickListener when the list is already cached. Code -1 leaves loadingView as it is
 * because the picker sends it without showing the view. Codes other than 0, 1 and -1 are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.AddAddressActivity;

/**
 * Province-list results of the add-address screen: 0 loaded (shows the province popup), 1 no
 * data, -1 network fault.
 */
public class ProvinceListHandler extends Handler {
    final AddAddressActivity activity;

    public ProvinceListHandler(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 0) {
            activity.loadingView.setVisibility(View.INVISIBLE);
            activity.provincePop(activity.provinceLayout);
        } else if(msg.what == 1) {
            activity.loadingView.setVisibility(View.INVISIBLE);
            AppUtils.showToast(activity.context, "暂无信息!");
        } else if(msg.what == -1) {
            AppUtils.showToast(activity.context, "网络连接故障!");
        }
    }
}
