/*
 * Lets the user enter a code for an order's shipment and submit it. The order id and a serialized
 * logistics item come from the launching intent. Replies arrive in onResult or onError through
 * ResultCallback. They are turned into messages for SendGoodsHandler: what 0 or -1, with the
 * reply's "msg" in the data bundle. sendGoods queues a SendGoodsTask that carries the order and
 * courier details.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SendGoodsHandler;
import unnamed.SendGoodsTask;
import unnamed.SendGoodsCloseListener;
import unnamed.SendGoodsSubmitListener;
import unnamed.LogisticsItem;
import unnamed.ResultCallback;
import unnamed.AppUtils;

public class SendGoodsActivity extends Activity implements ResultCallback {
	public Context context;
	View rootView;
	ImageView backButton;
	public EditText codeInput;
	TextView submitButton;
	/**
	 * Stays -1 when the intent has no "order_id" extra.
	 */
	public int orderId;
	/**
	 * Created with the activity, so it is bound to the looper of the thread that constructs it.
	 */
	Handler handler = new SendGoodsHandler(this);
	public LogisticsItem logistics;
	public ProgressBar progressBar;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_send_goods);
		rootView = getWindow().getDecorView();
		context = this;
		// Read under the key "wuliu"; null when the extra is absent.
		logistics = (LogisticsItem) getIntent().getSerializableExtra("wuliu");
		orderId = getIntent().getIntExtra("order_id",-1);
		initViews();
		bindListeners();
	}

	@Override
	public void onError(String error) {
		// obtainMessage sets this handler as the target. getData creates the bundle on first use,
		// so the putString below has a bundle to write into.
		Message message = handler.obtainMessage(-1);
		message.getData().putString("msg", error);
		handler.sendMessage(message);
	}

	@Override
	public void onResult(int type, String result) {
		// what is 0 when "errorid" is "0" and -1 for any other value, and "msg" goes in the bundle
		// either way. A reply that is not JSON or lacks "errorid" goes to onError.
		JSONObject json = null;

		try {
			json = new JSONObject(result);
			// getString throws JSONException when "errorid" is absent, which ends in the catch
			// below.
			String errorId = json.getString("errorid");
			String msg = AppUtils.getJsonString(json,"msg");
			Message message = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("msg",msg);
			if(errorId.equals("0")) {
				message.what = 0;
			}else{
				message.what = -1;
			}
			message.setData(bundle);
			handler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
			onError("请求失败！");
		}

	}

	private void bindListeners() {
		backButton.setOnClickListener(new SendGoodsCloseListener(this));
		submitButton.setOnClickListener(new SendGoodsSubmitListener(this));

	}

	private void initViews() {
		backButton = (ImageView) rootView.findViewById(R.id.back);
		codeInput = (EditText) rootView.findViewById(R.id.code);
		submitButton = (TextView) rootView.findViewById(R.id.submit);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
	}


	private void sendGoods(int orderId, String courierCode, String courierName,String trackingNumber) {
		// A new Handler binds to the calling thread's looper, so the task runs later on that same
		// thread, not in the background.
		Handler handler = new Handler();
		handler.post(new SendGoodsTask(this,orderId, courierCode, courierName,trackingNumber));
	}

	public static void sendGoods(SendGoodsActivity activity, int orderId, String courierCode, String courierName, String trackingNumber)
	{
		activity.sendGoods(orderId,courierCode,courierName, trackingNumber);
	}

}
