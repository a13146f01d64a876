package unnamed;

import android.view.View;

import com.norlevik.activity.CheckPayInfo;

import org.json.JSONException;

class CheckPaySubmitTask implements Runnable {
    final CheckPaySubmitClickListener listener;

    CheckPaySubmitTask(CheckPaySubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Needs userInfo and address set; the progress view is shown first, then the order is
        // submitted with both ids.
        listener.info.progressView.setVisibility(View.VISIBLE);
        try {
            CheckPayInfo.submitOrder(listener.info, AppUtils.currentUser.getUserId(), listener.info.address.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
