/*
 * Runs sign-up: an industry picker, a verification-code request and the registration itself. Each
 * network request is a task posted to a Handler on the current looper. Results arrive in onResult
 * by tag, and a parser turns the JSON into shared data or a Message. One of three handlers built
 * with this activity then reacts to the message code. Industries go into AppUtils.categoryGroups
 * and fill the dropdown popup, and a successful registration sets AppUtils.currentUser. Static
 * …From methods let code outside the class call the private request and popup methods.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RegisterIndustryHandler;
import unnamed.RegisterIndustryLoadTask;
import unnamed.RegisterTask;
import unnamed.RegisterChildClickListener;
import unnamed.RegisterSnCodeHandler;
import unnamed.RegisterOutcomeHandler;
import unnamed.RegisterCloseListener;
import unnamed.RegisterLoginClickListener;
import unnamed.RegisterPickerClickListener;
import unnamed.RegisterSubmitListener;
import unnamed.RegisterVerifyCodeListener;
import unnamed.RegisterSnCodeTask;
import unnamed.ProductTypeAdapter;
import unnamed.ProductCategory;
import unnamed.NamedList;
import unnamed.PlatformInfo;
import unnamed.ResultCallback;
import unnamed.AppUtils;

public class RegisterActivity extends Activity implements ResultCallback {
	public Context context;
	ImageView backButton;
	TextView loginLink;
	public TextView industrySelect;
	public String snCode = "";
	public EditText userNameInput;
	public EditText telInput;
	public EditText passwordInput;
	public EditText checkCodeInput;
	public TextView telText;
	TextView registerButton;
	TextView submitButton;
	public LinearLayout step1Layout;
	public LinearLayout step2Layout;
	public ProgressBar industryProgress;
	public ProgressBar requestProgress;
	/**
	 * Each handler is built with this activity when the object is constructed: industryHandler
	 * gets 5 or -5, snCodeHandler 20 or -20 with msg and sn_code in its data Bundle,
	 * registerHandler 19 or -19 with the server msg as obj.
	 */
	public Handler industryHandler = new RegisterIndustryHandler(this);
	Handler snCodeHandler = new RegisterSnCodeHandler(this);
	public Handler registerHandler = new RegisterOutcomeHandler(this);
	/**
	 * Built on the first showIndustryPopup call and reused by every later one.
	 */
	public PopupWindow popupWindow;
	public View dropdownView;

	private void initViews() {
		backButton = findViewById(R.id.back);
		loginLink = findViewById(R.id.login);

		// The login link text is underlined through HTML markup.
		loginLink.setText(Html.fromHtml("<u>已有账号登陆</u>"));
		dropdownView = View.inflate(context, R.layout.expandable_list_view,
				null);
	
		industrySelect = findViewById(R.id.industry_select);
		registerButton = findViewById(R.id.register);
		userNameInput = findViewById(R.id.user_name);

		telInput = findViewById(R.id.tel_num);
		passwordInput = findViewById(R.id.password);
		checkCodeInput = findViewById(R.id.check_code);
		submitButton = findViewById(R.id.submit);
		step1Layout = findViewById(R.id.register1);
		step2Layout = findViewById(R.id.register2);
		telText = findViewById(R.id.tel);
		industryProgress = findViewById(R.id.pro);
		requestProgress = findViewById(R.id.progress);

	}

	

	private void showIndustryPopup(Context context, View targetView) {

		// Width and content view are fixed when the popup is first built; later calls reuse them
		// even if industrySelect has changed size, and only refill the list found in targetView.
		if (popupWindow == null) {

			popupWindow = new PopupWindow(targetView,
					industrySelect.getWidth(), LayoutParams.WRAP_CONTENT);
		}

		// A new adapter is built on each showing from AppUtils.categoryGroups as parseIndustries
		// last filled it, so it lists whatever was loaded most recently.
		ProductTypeAdapter adapter = new ProductTypeAdapter(context,
				AppUtils.categoryGroups);
		ExpandableListView listView = targetView
				.findViewById(R.id.list_view);
		listView.setAdapter(adapter);
		// Passing null removes the default expand indicator from the group rows.
		listView.setGroupIndicator(null);

		listView.setOnChildClickListener(new RegisterChildClickListener(this));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 获取选择框在屏幕上的位置
		int[] location = new int[2];
		industrySelect.getLocationOnScreen(location);

		// Anchors the popup below industrySelect; update then applies the settings changed above.
		popupWindow.showAsDropDown(industrySelect);
		popupWindow.update();

	}

	public static void loadIndustriesFrom(RegisterActivity registerActivity) {
		registerActivity.loadIndustries();

	}

	public static void showIndustryPopupFrom(RegisterActivity registerActivity,
			Context context, View view) {
		registerActivity.showIndustryPopup(context, view);

	}

	public static void requestSnCodeFrom(RegisterActivity registerActivity,
			String mobile) {
		registerActivity.requestSnCode(mobile);

	}

	public static void submitRegistrationFrom(
			RegisterActivity registerActivity,
			String userNameString, String telNumberString,
			String passwordString, String industry) {
		registerActivity.submitRegistration(userNameString, telNumberString,
				passwordString, industry);

	}

	private void submitRegistration(final String userName,
			final String telNum, final String password, final String industry) {

		// The request is posted to the current thread's looper, so it runs after this method
		// returns rather than inline.
		new Handler().post(new RegisterTask(this, userName, telNum, password, industry));
	}

	private void bindListeners() {
		backButton.setOnClickListener(new RegisterCloseListener(this));
		loginLink.setOnClickListener(new RegisterLoginClickListener(this));
		industrySelect.setOnClickListener(new RegisterPickerClickListener(this));
		registerButton.setOnClickListener(new RegisterSubmitListener(this));
		submitButton.setOnClickListener(new RegisterVerifyCodeListener(this));
	}

	private void requestSnCode(String mobile) {
		new Handler().post(new RegisterSnCodeTask(this, mobile));

	}

	private void loadIndustries() {
		new android.os.Handler().post(new RegisterIndustryLoadTask(this));
	}

	private void parseIndustries(String json) {
		try {
			// errorid "0" is success; "msg" must exist even though its value is unused, since
			// getString throws when it is missing.
			JSONObject jso = new JSONObject(json);
			String status = jso.getString("errorid");
			jso.getString("msg");
			if (status.equals("0")) {
				// Groups are cleared before parsing, so a JSONException part-way leaves only the
				// groups parsed so far, and the handler receives -5.
				AppUtils.categoryGroups.clear();
				JSONArray arr = jso.getJSONArray("list");
				int count = arr.length();
				for (int i = 0; i < count; i++) {

					JSONObject obj = arr.getJSONObject(i);
					// Each industry needs an int pid and a "list" of children with int ids; titles
					// come through AppUtils.getJsonString.
					int pid = obj.getInt("pid");
					String title = AppUtils.getJsonString(obj, "title");

					JSONArray store = obj.getJSONArray("list");
					ArrayList<ProductCategory> stores = new ArrayList<ProductCategory>();
					for (int j = 0; j < store.length(); j++) {
						JSONObject childObj = store.getJSONObject(j);
						int id = childObj.getInt("id");
						String childTitle = AppUtils.getJsonString(childObj, "title");
						ProductCategory childCategory = new ProductCategory(id, childTitle);
						stores.add(childCategory);
					}
					NamedList industry = new NamedList(pid, title, stores);
					AppUtils.categoryGroups.add(industry);

				}
				// 5 is sent only after every group is stored.
				industryHandler.sendEmptyMessage(5);

			} else {
				industryHandler.sendEmptyMessage(-5);
			}

		} catch (JSONException e) {

			e.printStackTrace();
			industryHandler.sendEmptyMessage(-5);
		}
	}

	private void parseRegisterResult(String json) {
		try {
			JSONObject jso = new JSONObject(json);

			String status = jso.getString("errorid");
			String msg = jso.getString("msg");
			if (status.equals("0")) {
				// Success needs user_id, username, logo and end_time; if one is missing the catch
				// sends -19 with the request-failed text instead of the server msg.
				int id = jso.getInt("user_id");
				String userName = jso.getString("username");
				String logo = jso.getString("logo");
				String endTime = jso.getString("end_time");
				// currentUser is set before message 19 goes out, so the handler already sees the
				// new user; ProductPropertyActivity's empty-cart branch of addToCart reads this
				// field.
				AppUtils.currentUser = new PlatformInfo(id, userName, logo, endTime);
				Message message = new Message();
				message.obj = msg;
				message.what = 19;
				registerHandler.sendMessage(message);

			} else {
				Message message = new Message();
				message.obj = msg;
				message.what = -19;
				registerHandler.sendMessage(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			registerHandler.obtainMessage(-19, "请求失败！").sendToTarget();
		}

	}

	private void parseSnCode(String json) {

		try {
			JSONObject jso = new JSONObject(json);

			String status = jso.getString("errorid");
			String msg = jso.getString("msg");
			if (status.equals("0")) {
				// The code travels in the message's data Bundle alongside msg, unlike the
				// registration reply, which puts msg in obj.
				String snCode = jso.getString("sn_code");
				Message message = new Message();
				message.what = 20;
				Bundle extras = new Bundle();
				extras.putString("msg", msg);
				extras.putString("sn_code", snCode);
				message.setData(extras);
				snCodeHandler.sendMessage(message);
			} else {
				Message message = new Message();
				message.what = -20;
				Bundle extras = new Bundle();
				extras.putString("msg", msg);
				message.setData(extras);
				snCodeHandler.sendMessage(message);

			}

		} catch (JSONException e) {
			e.printStackTrace();
			// getData creates an empty Bundle when the message has none, so the text put here
			// reaches the handler.
			Message message = snCodeHandler.obtainMessage(-20);
			message.getData().putString("msg", "请求失败！");
			message.sendToTarget();
		}

	}

	@Override
	public void onResult(int tag, String result) {

		// The tag picks the parser: 5 for industries, 20 for the verification code, 19 for
		// registration; any other tag is ignored.
		if (tag == 5) {
			parseIndustries(result);

		} else if (tag == 20) {
			parseSnCode(result);
		} else if (tag == 19) {
			parseRegisterResult(result);
		}

	}

	@Override
	public void onError(String errorMsg) {
		// onError gives only a message and no tag, so every failure hides both progress bars and
		// shows that message as a toast.
		industryProgress.setVisibility(View.INVISIBLE);
		requestProgress.setVisibility(View.INVISIBLE);
		AppUtils.showToast(context, errorMsg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// No request starts here; industries load only when loadIndustriesFrom is called.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		context = this;
		initViews();
		bindListeners();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
		return super.onKeyDown(keyCode, event);

	}

}
