package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.norlevik.application.MyApplication;
import com.norlevik.m.hcsc.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Address;
import unnamed.AppUtils;
import unnamed.CartItem;
import unnamed.CheckPayBackClickListener;
import unnamed.CheckPayResultHandler;
import unnamed.CheckPaySubmitClickListener;
import unnamed.CheckPaySubmitOrderTask;
import unnamed.ResultCallback;
import unnamed.ShopCartGroup;

/**
 * 确认订单: shows one shop's items and the chosen address, submits the order (xiadan) and then
 * opens the payment screen with the new order's id. Extras: "order" (ShopCartGroup), "address"
 * (Address) and "index" (the group's cart position, -1 for buy-now).
 */
public class CheckPayInfo extends Activity implements ResultCallback {
	public Context context;
	public View progressView;
	public ShopCartGroup order;
	/** The cart's own group (the "order" extra is a copy), null for buy-now. */
	public Object cartGroup;
	/** The chosen delivery address. */
	public Address address;
	Handler handler = new CheckPayResultHandler(this);

	/** Submits the order of info for the user to the address, after the current callback. */
	public static void submitOrder(CheckPayInfo info, int userId, int addressId) throws JSONException {
		new Handler().post(new CheckPaySubmitOrderTask(info, userId, addressId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_pay_info);
		MyApplication.getInstance().addActivity(this);
		context = this;
		order = (ShopCartGroup) getIntent().getSerializableExtra("order");
		address = (Address) getIntent().getSerializableExtra("address");
		int index = getIntent().getIntExtra("index", -1);
		cartGroup = index >= 0 ? AppUtils.cartGroups.get(index) : null;
		progressView = findViewById(R.id.progress);
		((TextView) findViewById(R.id.name)).setText(address.getName());
		((TextView) findViewById(R.id.mobile)).setText(address.getMobile());
		((TextView) findViewById(R.id.address)).setText(address.getProvince()
				+ address.getCity() + address.getDistrict() + address.getDetailAddress());
		((TextView) findViewById(R.id.shop_name)).setText(order.getShopName());
		StringBuilder lines = new StringBuilder();
		double total = 0;
		for (Object o : order.getProducts()) {
			CartItem item = (CartItem) o;
			lines.append(item.getName()).append("  ￥").append(item.getPrice()).append(" x ")
					.append(item.getQuantity()).append('\n');
			total = AppUtils.add(total, AppUtils.multiply(Double.parseDouble(item.getPrice()),
					Double.parseDouble(item.getQuantity())));
		}
		((TextView) findViewById(R.id.products)).setText(lines.toString().trim());
		((TextView) findViewById(R.id.total_price)).setText("合计：￥" + total);
		findViewById(R.id.back).setOnClickListener(new CheckPayBackClickListener(this));
		findViewById(R.id.submit).setOnClickListener(new CheckPaySubmitClickListener(this));
	}

	/** Code 40 (xiadan): what 0 with "msg" and "order_id" when placed, -1 with "msg" otherwise. */
	@Override
	public void onResult(int code, String result) {
		if (code == 40) {
			try {
				JSONObject jo = new JSONObject(result);
				Bundle data = new Bundle();
				data.putString("msg", AppUtils.getJsonString(jo, "msg"));
				Message message = new Message();
				if (jo.getInt("errorid") == 0) {
					data.putString("order_id", String.valueOf(jo.getInt("order_id")));
					message.what = 0;
				} else {
					message.what = -1;
				}
				message.setData(data);
				handler.sendMessage(message);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onError(String error) {
		Bundle data = new Bundle();
		data.putString("msg", error);
		Message message = new Message();
		message.what = -1;
		message.setData(data);
		handler.sendMessage(message);
	}
}
