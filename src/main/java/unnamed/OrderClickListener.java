/*
 * Handles clicks on one order row and the answers for closing, delivering and receiving that
 * order. A click posts CloseOrderTask or ReceiveOrderTask, which read the order id and post a
 * request task; answers arrive through onResult, are parsed into a Message with what 0 or -1 and a
 * msg text, and go to the matching handler. The three handlers are built in the constructor and
 * bind to the looper of the thread that builds the listener, so their UI updates run there
 * whichever thread sends the message. position, type and status are fixed when the listener is
 * built.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.norlevik.activity.PayFragment;
import com.norlevik.activity.WuliuListActivity;
import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class OrderClickListener implements View.OnClickListener, ResultCallback {

	final QueryOrderAdapter adapter;

	/**
	 * position indexes adapter.groups; type and status together pick what onClick does.
	 */
	int position, type, status;

	Handler closeHandler;

	Handler deliverHandler;

	ProgressBar progressBar;

	Handler receiveHandler;

	public OrderClickListener(QueryOrderAdapter adapter, int position,
			ProgressBar progressBar, int type, int status) {
		this.adapter = adapter;
		closeHandler = new CloseOrderHandler(this);
		deliverHandler = new DeliverOrderHandler(this);
		receiveHandler = new ReceiveOrderHandler(this);
		this.position = position;
		this.progressBar = progressBar;
		this.type = type;
		this.status = status;
	}

	/**
	 * Posting defers the request to a later turn of the current looper.
	 */
	void postReceiveOrder(int orderId) {
		Handler handler = new Handler();
		Runnable run = new ReceiveOrderRequestTask(this, orderId);
		handler.post(run);
	}

	/**
	 * Defers the close request the same way as postReceiveOrder, passing the status along with the
	 * id.
	 */
	void postCloseOrder(int orderId, int status) {
		Handler handler = new Handler();
		Runnable run = new CloseOrderRequestTask(this, orderId, status);
		handler.post(run);
	}

	/**
	 * errorid "0" maps to what 0 and any other value to -1. If errorid is missing or the JSON is
	 * malformed, -1 is sent with 请求失败！.
	 */
	private void sendCloseResult(String result) {
		JSONObject object;
		try {
			object = new JSONObject(result);
			String errorId = object.getString("errorid");
			String msg = AppUtils.getJsonString(object, "msg");
			// msg is passed on for both codes, but the handlers show it only on the -1 path.
			Message message = new Message();
			Bundle data = new Bundle();
			data.putString("msg", msg);
			// Only the exact text "0" counts as success; a value such as "00" maps to -1.
			if (errorId.equals("0")) {
				message.what = 0;
			} else {
				message.what = -1;
			}
			message.setData(data);
			closeHandler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
			// getData() creates the bundle when the message has none, so the fallback text can be
			// put in directly.
			Message message = closeHandler.obtainMessage(-1);
			message.getData().putString("msg", "请求失败！");
			message.sendToTarget();
		}
	}

	/**
	 * Same mapping as sendCloseResult, sent to deliverHandler, whose success path keeps the order
	 * in the list.
	 */
	private void sendDeliverResult(String result) {
		JSONObject object;
		try {
			object = new JSONObject(result);
			String errorId = object.getString("errorid");
			String msg = AppUtils.getJsonString(object, "msg");
			Message message = new Message();
			Bundle data = new Bundle();
			data.putString("msg", msg);
			if (errorId.equals("0")) {
				message.what = 0;
			} else {
				message.what = -1;
			}
			message.setData(data);
			deliverHandler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
			Message message = deliverHandler.obtainMessage(-1);
			message.getData().putString("msg", "请求失败！");
			message.sendToTarget();
		}
	}

	/**
	 * Same mapping again, sent to receiveHandler, whose success path removes the order at
	 * position.
	 */
	private void sendReceiveResult(String result) {
		JSONObject object;
		try {
			object = new JSONObject(result);
			String errorId = object.getString("errorid");
			String msg = AppUtils.getJsonString(object, "msg");
			Message message = new Message();
			Bundle data = new Bundle();
			data.putString("msg", msg);
			if (errorId.equals("0")) {
				message.what = 0;
			} else {
				message.what = -1;
			}
			message.setData(data);
			receiveHandler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
			Message message = receiveHandler.obtainMessage(-1);
			message.getData().putString("msg", "请求失败！");
			message.sendToTarget();
		}
	}

	@Override
	public void onError(String error) {
		// The close, deliver and receive handlers all answer -1 alike: progress hidden, text shown.
		Message message = closeHandler.obtainMessage(-1);
		message.getData().putString("msg", error);
		message.sendToTarget();
	}

	@Override
	public void onResult(int method, String result) {
		// Codes other than 46, 48 and 49 are dropped without a message to any handler.
		if (method == 46) {
			sendCloseResult(result);
		} else if (method == 48) {
			sendDeliverResult(result);
		} else if (method == 49) {
			sendReceiveResult(result);
		}
	}

	@Override
	public void onClick(View v) {
		// The loop acts only at i == position, so a position at or past groups.size() makes the
		// click do nothing.
		int length = adapter.groups.size();
		for (int i = 0; i < length; i++) {
			if (i == position) {
				// Type 1 (buyer) with status 0 handles button1 (close the order with its id and
				// status) and button2 (pay). Type 1 with status 2 confirms receipt. Type 2 (seller)
				// with status 1 opens WuliuListActivity.
				if (type == 1) {
					if (status == 0) {
						if (v.getId() == R.id.button1) {
							progressBar.setVisibility(View.VISIBLE);

							// CloseOrderTask runs on a later turn of this looper and reads the
							// order's id and status from groups at that time.
							Handler handler = new Handler();
							Runnable run = new CloseOrderTask(this);
							handler.post(run);

						} else if (v.getId() == R.id.button2) {
							// Paying needs a logged-in user, whose id also feeds setDiscount
							// below.
							if (AppUtils.currentUser == null) {
								AppUtils.showToast(adapter.context, "您当前尚未登录，不能购买！");
								return;
							}
							int shopId = adapter.groups.get(position)
									.getShopId();
							String shopName = adapter.groups.get(position)
									.getShopName();
							ArrayList products = adapter.groups.get(
									position).getProducts();

							// The cart group is rebuilt from the order's shop and products and
							// travels as the order extra, while the order id goes as a String.
							ShopCartGroup cartGroup = new ShopCartGroup(shopId,
									shopName, products);
							cartGroup.setDiscount(AppUtils.currentUser
									.getUserId());

							// NEW_TASK is added because the start goes through adapter.context,
							// which need not be an Activity.
							Intent intent = new Intent(adapter.context,
									PayFragment.class).addFlags(
									Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.putExtra("order", cartGroup);
							intent.putExtra("order_id", String.valueOf(adapter.groups.get(position).getOrderId()));
							adapter.context.startActivity(intent);
							adapter.activity.overridePendingTransition(
									R.anim.push_left_in, R.anim.push_left_out);
						}
					} else if (status == 2) {
						progressBar.setVisibility(View.VISIBLE);

						// Confirming receipt follows the same posted path as closing, through
						// ReceiveOrderTask.
						Handler handler = new Handler();
						Runnable run = new ReceiveOrderTask(this);
						handler.post(run);

					}

				} else if (type == 2) {
					if (status == 1) {
						int orderId = adapter.groups.get(position)
								.getOrderId();
						Intent intent = new Intent(adapter.context,
								WuliuListActivity.class);
						// Unlike the pay path, this one passes order_id as an int and starts from
						// adapter.activity, without the NEW_TASK flag.
						intent.putExtra("order_id", orderId);
						adapter.activity.startActivity(intent);
						adapter.activity.overridePendingTransition(
								R.anim.push_left_in, R.anim.push_left_out);
					}
				}
			}
		}
	}
}
