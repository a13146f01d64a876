/*
 * Builds the submit-order request from the user id, address id and CheckPayInfo's order, and runs
 * it through an ApiTask bound to that screen.
 */
package unnamed;

import com.norlevik.activity.CheckPayInfo;

import org.json.JSONException;

public class CheckPaySubmitOrderTask implements Runnable {
    final CheckPayInfo info;
    private final int userId;
    private final int addressId;

    public CheckPaySubmitOrderTask(CheckPayInfo info, int userId, int addressId) {
        this.info = info;
        this.userId = userId;
        this.addressId = addressId;
    }

    @Override
    public void run() {
        try {
            ApiRequest request = ApiRequest.submitOrder(userId, addressId, info.order);
            new ApiTask(request, info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
