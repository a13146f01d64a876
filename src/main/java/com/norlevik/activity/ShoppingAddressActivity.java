/*
 * Shows the user's delivery addresses as a list. onCreate reads the "order" and "index" extras,
 * finds views and sets listeners, then either shows a loading view in headLine and posts a
 * ShoppingAddressLoadTask, or sends message 2 to the handler when there is no network. Replies
 * arrive through ResultCallback: onResult turns request type 32 into entries of the shared
 * AppUtils.addressList and sends the handler 0 when addresses were found, 1 for an empty list or
 * -1 when errorid is not 0; onError sends 3 with the text under "error". The handler gets back to
 * the screen through the static showAddressListOf and showErrorOf, which wrap the private display
 * methods.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norlevik.application.MyApplication;
import com.norlevik.m.hcsc.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ShoppingAddressAddClickListener;
import unnamed.ShoppingAddressAdapter;
import unnamed.ShoppingAddressBackClickListener;
import unnamed.ShoppingAddressHandler;
import unnamed.ShoppingAddressItemClickListener;
import unnamed.ShoppingAddressLoadTask;
import unnamed.Address;
import unnamed.AppUtils;
import unnamed.ResultCallback;
import unnamed.ShopCartGroup;

/**
 * 送货地址列表
 */
public class ShoppingAddressActivity extends Activity implements ResultCallback {
	public Context context;
	public int index;
	ShoppingAddressActivity self;
	public ListView listView;
	public LinearLayout headLine;
	public ImageView addAddressButton;
	public ShopCartGroup order;
	ImageView backButton;

	ShoppingAddressAdapter addressAdapter;
	/**
	 * Created with this activity at field setup, so it exists before onCreate sends message 2 or a
	 * reply arrives.
	 */
	Handler handler = new ShoppingAddressHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_address_manager1);
		MyApplication.getInstance().addActivity(this);
		context = this;
		self = this;
		order=(ShopCartGroup)getIntent().getSerializableExtra("order");
		// -1 when the launching intent has no "index" extra.
		index=getIntent().getIntExtra("index", -1);
		initViews();
		initListeners();
		// Without a network no request is made; message 2 goes to the handler instead of showing
		// the loading view.
		if (AppUtils.isNetworkAvailable(context)) {
			AppUtils.showLoading(context,
					headLine);
			loadData();
		} else {
			handler.sendEmptyMessage(2);
		}
	}

	private void initViews() {
		listView = findViewById(R.id.list_view);
		headLine = findViewById(R.id.head_line);
		addAddressButton = findViewById(R.id.add_address);
		backButton = findViewById(R.id.back);
	}

	private void initListeners() {
		// 点击“添加送货地址”按钮
		addAddressButton.setOnClickListener(new ShoppingAddressAddClickListener(this));
		backButton.setOnClickListener(new ShoppingAddressBackClickListener(this));
	}

	public static void showAddressListOf(ShoppingAddressActivity a) {
		a.showAddressList();
	}

	public static void showErrorOf(ShoppingAddressActivity a, String error) {
		a.showError(error);
	}

	private void loadData() {
		// A Handler made here is bound to the current thread's looper, so the load task runs on
		// that thread after the current work, such as onCreate, has returned.
		new Handler().post(new ShoppingAddressLoadTask(this));
	}

	/**
	 * 显示错误提示
	 * 
	 * @param message 错误信息
	 */
	private void showError(String message) {
		// Clears whatever headLine holds so that only the inflated error view is left in it.
		headLine.removeAllViews();
		View nothingInfo = LayoutInflater.from(context).inflate(
				R.layout.without_info, null);
		TextView errorText = nothingInfo.findViewById(R.id.error);
		errorText.setText(message);
		LinearLayout.LayoutParams params = AppUtils
				.createLayoutParams();
		headLine.addView(nothingInfo, params);
	}

	private void showAddressList() {
		// The adapter is backed by the shared AppUtils.addressList, so it shows whatever onResult
		// last put there.
		addressAdapter = new ShoppingAddressAdapter(context,
				AppUtils.addressList, self);
		addressAdapter.setEmptyViews(addAddressButton, headLine);
		listView.setAdapter(addressAdapter);

		// Item clicks are handled by a listener that holds this activity, which gives it access to
		// the public order and index fields.
		listView.setOnItemClickListener(new ShoppingAddressItemClickListener(this));
	}

	@Override
	public void onResult(int requestType, String response) {
		// 获取 Address 列表
		if (requestType == 32) {
			try {
				JSONObject rsp = new JSONObject(response);
				// A missing errorid throws JSONException, which is reported as a failed request
				// through onError.
				int errorId = rsp.getInt("errorid");
				if (errorId == 0) {
					// Clearing first makes a reload replace the shared list instead of appending
					// duplicates.
					AppUtils.addressList.clear();
					JSONArray addressArray = rsp.getJSONArray("list");
					int len = addressArray.length();
					for (int i = 0; i < len; i++) {
						JSONObject addressObj = addressArray.getJSONObject(i);
						// A missing or non-integer address_id throws here. The catch below then
						// leaves a partly rebuilt list and shows the error in its place.
						int addressId = addressObj.getInt("address_id");
						String consignee = AppUtils.getJsonString(addressObj, "consignee");
						String provinceName = AppUtils.getJsonString(addressObj, "province_name");
						String cityName = AppUtils.getJsonString(addressObj, "city_name");
						String districtName = AppUtils.getJsonString(addressObj,
								"district_name");
						String address = AppUtils.getJsonString(addressObj, "address");
						String mobile = AppUtils.getJsonString(addressObj, "mobile");

						AppUtils.addressList.add(new Address(addressId, consignee,
								provinceName, cityName, districtName, address,
								mobile));
					}
					// An array with no entries sends 1 so the handler can tell an empty list from
					// a filled one (0).
					if (len == 0) {
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(0);
					}
				} else {
					// A non-zero errorid sends -1 and leaves the shared list as it was.
					handler.sendEmptyMessage(-1);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				onError("请求失败！");
			}
		}
	}

	@Override
	public void onError(String error) {
		// Message 3 carries the error text in its data bundle under the key "error".
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putString("error", error);
		msg.setData(b);
		msg.what = 3;
		handler.sendMessage(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This reload neither checks the network nor shows the loading view.
		if (requestCode == 1 && resultCode == 1){
			loadData();
		}
		// RESULT_OK is -1, so it never matches the resultCode of 1 tested above, and one result
		// triggers at most one reload.
		switch (resultCode) {
		case RESULT_OK:
			if (AppUtils.isNetworkAvailable(context)) {
				AppUtils.showLoading(context,
						headLine);
				loadData();
			} else {
				showError("网络连接故障！");
			}
			break;

		} 
		
	}
}
