/*
 * Carries an order id, courier code, courier name and tracking number, all fixed at construction.
 * When run, it builds the transport request from them and hands it with the activity to ApiTask.
 */
package unnamed;

import com.norlevik.activity.SendGoodsActivity;

public class SendGoodsTask implements Runnable {

	final SendGoodsActivity activity;
	private final int orderId;
	private final String courierCode;
	private final String courierName;
	private final String trackingNumber;

	public SendGoodsTask(SendGoodsActivity activity, int orderId, String courierCode, String courierName, String trackingNumber) {
		this.activity = activity;
		this.orderId = orderId;
		this.courierCode = courierCode;
		this.courierName = courierName;
		this.trackingNumber = trackingNumber;
	}

	@Override
	public void run() {
		// The arguments keep the same order as the constructor parameters.
		ApiRequest request = ApiRequest.orderTransport(orderId, courierCode, courierName, trackingNumber);
		new ApiTask(request, activity);
	}

}
