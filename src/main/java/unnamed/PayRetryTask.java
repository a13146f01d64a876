package unnamed;

import android.view.View;

import com.norlevik.activity.CheckPayInfo;

import org.json.JSONException;

class PayRetryTask implements Runnable {
    final PayRetryClickListener listener;

    PayRetryTask(PayRetryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Needs userInfo and payMethod set; the progress view is shown first, then payment starts
        // with both ids.
        listener.info.progressView.setVisibility(View.VISIBLE);
        try {
            CheckPayInfo.startPayment(listener.info, AppUtils.currentUser.getUserId(), listener.info.payMethod.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
