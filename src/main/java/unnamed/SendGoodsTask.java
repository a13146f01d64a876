package unnamed;

import com.norlevik.activity.SendGoodsActivity;

public class SendGoodsTask implements Runnable {

	final SendGoodsActivity activity;
	private final int type;
	private final String name;
	private final String phone;
	private final String address;

	public SendGoodsTask(SendGoodsActivity activity, int type, String name, String phone, String address) {
		this.activity = activity;
		this.type = type;
		this.name = name;
		this.phone = phone;
		this.address = address;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.orderTransport(type, name, phone, address);
		new ApiTask(request, activity);
	}

}
