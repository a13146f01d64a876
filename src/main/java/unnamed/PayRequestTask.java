package unnamed;

import com.norlevik.activity.CheckPayInfo;

import org.json.JSONException;

public class PayRequestTask implements Runnable {
    final CheckPayInfo info;
    private final int firstId;
    private final int secondId;

    public PayRequestTask(CheckPayInfo info, int firstId, int secondId) {
        this.info = info;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override
    public void run() {
        try {
            // submitOrder may throw JSONException while building the request; then it is only
            // printed and no ApiTask is created.
            ApiRequest request = ApiRequest.submitOrder(firstId, secondId, info.order);
            new ApiTask(request, info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
