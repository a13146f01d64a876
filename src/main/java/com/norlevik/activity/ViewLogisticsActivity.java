/*
 * Shows tracking details for one order. onCreate reads "order_id", which is -1 when absent, finds
 * views and posts a LogisticsQueryRunnable holding this activity. The static queryLogisticsOf
 * wraps the private queryLogistics, which builds ApiRequest.logistics and an ApiTask that reports
 * back through ResultCallback. On success onResult copies fields into the shared logisticsInfo.
 * Either way the handler gets a message with "msg" in its data, what 0 on success and -1
 * otherwise; onError sends -1 with the error text under the same key.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequest;
import unnamed.ApiTask;
import unnamed.AppUtils;
import unnamed.LogisticsBackClickListener;
import unnamed.LogisticsHandler;
import unnamed.LogisticsInfo;
import unnamed.LogisticsQueryRunnable;
import unnamed.ResultCallback;

/**
 * 物流跟踪
 */
public class ViewLogisticsActivity extends Activity implements ResultCallback {
	Context context;
	ImageView backButton;
	public int orderId;
	public TextView emsNameView, emsCodeView, numberView;

	/**
	 * Created with this activity at field setup, and filled in by onResult before the handler
	 * receives message 0.
	 */
	public LogisticsInfo logisticsInfo = new LogisticsInfo(this);
	Handler handler = new LogisticsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_view_logistatics);
		context = this;
		orderId = getIntent().getIntExtra("order_id", -1);
		initViews();
		initListeners();
		// Posting defers the query until onCreate has returned, so the views above exist.
		new Handler().post(new LogisticsQueryRunnable(this));
	}

	private void initViews() {
		backButton = findViewById(R.id.back);
		emsNameView = findViewById(R.id.emsname);
		emsCodeView = findViewById(R.id.emscode);
	}
	
	private void queryLogistics(int orderId){
		ApiRequest request = ApiRequest.logistics(orderId);
		// This activity is passed as the callback, so the reply comes back through onResult or
		// onError.
		new ApiTask(request, this);
	}
	
	public static void queryLogisticsOf(ViewLogisticsActivity a, int orderId){
		a.queryLogistics(orderId);
	}

	private void initListeners() {
		backButton.setOnClickListener(new LogisticsBackClickListener(this));
	}

	@Override
	public void onResult(int requestType, String response) {
		// 获取物流信息结果
		try {
			JSONObject rsp = new JSONObject(response);
			// Success is the string "0". A missing errorid throws, and the catch then reports the
			// failure through onError.
			String errorId = rsp.getString("errorid");
			// Read before the branch so both the success and failure messages carry the server's
			// text.
			String msg = AppUtils.getJsonString(rsp, "msg");
			Message message = new Message();
			Bundle b = new Bundle();
			b.putString("msg", msg);
			if( errorId.equals("0") ){// 查询成功
				String order_id = AppUtils.getJsonString(rsp, "order_id");
				logisticsInfo.setOrderId(order_id);
				String num = AppUtils.getJsonString(rsp, "num");
				logisticsInfo.setNum(num);
				String emscode = AppUtils.getJsonString(rsp, "emscode");
				logisticsInfo.setEmsCode(emscode);
				String emsname = AppUtils.getJsonString(rsp, "emsname");
				logisticsInfo.setEmsName(emsname);
				// Message 0 is sent only after all four fields of logisticsInfo are set.
				message.what=0;
			}else {// 查询失败
				message.what=-1;
			}
			message.setData(b);
			handler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
			onError("请求失败！");
		}

	}

	@Override
	public void onError(String error) {
		// getData creates an empty bundle when the message has none, so the text can be written
		// into it directly.
		Message message = handler.obtainMessage(-1);
		message.getData().putString("msg", error);
		handler.sendMessage(message);
	}
}
