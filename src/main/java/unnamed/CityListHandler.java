/*
 * Applies city-list load results to the add-address screen. Success hides the province progress
 * indicator and opens the city popup. No data also hides it and shows a toast, and a network fault
 * only shows a toast. A server error hides one visible indicator out of four and toasts the error
 * text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.AddAddressActivity;

/**
 * City-list results: 0 loaded, 1 no data, -1 network fault, 2 server error text.
 */
public class CityListHandler extends Handler {
    final AddAddressActivity activity;

    public CityListHandler(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 0) {
            activity.provinceProgress.setVisibility(View.INVISIBLE);
            // The next popup is anchored at cityLayout.
            activity.cityPop(activity.cityLayout);
        } else if(msg.what == 1) {
            activity.provinceProgress.setVisibility(View.INVISIBLE);
            AppUtils.showToast(activity.context, "暂无信息!");
        } else if(msg.what == -1) {
            // The indicator is left as it is here; CityPickClickListener sends -1 without having
            // shown it.
            AppUtils.showToast(activity.context, "网络连接故障!");
        } else if(msg.what == 2) {
            String error = msg.getData().getString("error");
            // Only the first visible indicator in this order is hidden: loadingView,
            // provinceProgress, cityProgress, saveProgress. If provinceProgress and saveProgress
            // are both visible, saveProgress stays shown.
            if(activity.loadingView.getVisibility() == View.VISIBLE) {
                activity.loadingView.setVisibility(View.INVISIBLE);
            } else if(activity.provinceProgress.getVisibility() == View.VISIBLE) {
                activity.provinceProgress.setVisibility(View.INVISIBLE);
            } else if(activity.cityProgress.getVisibility() == View.VISIBLE) {
                activity.cityProgress.setVisibility(View.INVISIBLE);
            } else if(activity.saveProgress.getVisibility() == View.VISIBLE) {
                activity.saveProgress.setVisibility(View.INVISIBLE);
            }
            AppUtils.showToast(activity.context, error);
        }
    }
}
