/*
 * Lists the user's orders in an expandable list, loading them by type and status filters and
 * asking for more when scrolling reaches the end. onCreate sets up views and filter listeners and,
 * when a network is available, posts a QueryOrderTask for orderType and orderStatus. The reply
 * comes back through onResult, and parseOrders fills the shared AppUtils.orders, records
 * totalCount and signals QueryOrderHandler with a message code. showFirstPage replaces and
 * syncAdapter appends when copying from AppUtils.orders into orderList. Static methods give
 * outside classes access to these private steps and counters, and the scroll callbacks ask the
 * handler for another page while fewer than totalCount orders are held.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.QueryOrderHandler;
import unnamed.QueryOrderBackListener;
import unnamed.QueryOrderTab1Listener;
import unnamed.QueryOrderTab2Listener;
import unnamed.QueryOrderFilterZeroListener;
import unnamed.QueryOrderFilterOneListener;
import unnamed.QueryOrderFilterTwoListener;
import unnamed.QueryOrderFilterFiveListener;
import unnamed.QueryOrderTask;
import unnamed.QueryOrderAdapter;
import unnamed.CartItem;
import unnamed.OrderItem;
import unnamed.ResultCallback;
import unnamed.AppUtils;

public class QueryOrderActivity extends Activity implements AbsListView.OnScrollListener,
		ResultCallback {
	public ExpandableListView listView;
	public LinearLayout headLayout;
	/**
	 * Orders copied out of AppUtils.orders, replaced by showFirstPage or appended to by
	 * syncAdapter; its size against totalCount decides whether scrolling asks for more.
	 */
	public ArrayList<OrderItem> orderList = new ArrayList<OrderItem>();
	/**
	 * Set by onScroll once the last row is visible and cleared by onScrollStateChanged after it
	 * has acted on it.
	 */
	private boolean scrolledToBottom;
	public View loadMoreView;
	public ProgressBar loadProgress;
	public Context context;
	public TextView loadMoreText;
	public QueryOrderAdapter adapter;
	public QueryOrderActivity self;
	private final int pageSize = 10;
	/**
	 * Total order count from the "count" field of the latest successful response, which may exceed
	 * the orders held.
	 */
	private int totalCount;
	private int listCount;
	/**
	 * The filter values sent with the first request from onCreate: type 1 and status 0.
	 */
	public int orderType = 1;
	public int orderStatus;
	public int page = 1;
	TextView tab1;
	TextView tab2;
	TextView tab3;
	TextView tab4;
	ImageView backButton;
	public TextView typeButton1;
	public TextView typeButton2;

	public static void setListCount(QueryOrderActivity queryOrderActivity,
			int i) {
		queryOrderActivity.listCount = i;

	}

	public static int getTotalCount(QueryOrderActivity queryOrderActivity) {

		return queryOrderActivity.totalCount;
	}

	/**
	 * Replaces the loading view, or anything else in headLayout, with the without_info layout
	 * showing errorMsg.
	 */
	private void showError(String errorMsg) {

		headLayout.removeAllViews();
		View s = LayoutInflater.from(context).inflate(R.layout.without_info,
				null);
		TextView errorText = (TextView) s.findViewById(R.id.error);
		errorText.setText(errorMsg);

		LinearLayout.LayoutParams stackLPr = AppUtils.createLayoutParams();

		headLayout.addView(s, stackLPr);

	}

	public static void showMessageFrom(QueryOrderActivity queryOrderActivity,
			String string) {

		queryOrderActivity.showError(string);
	}

	/**
	 * Built with this activity when the object is constructed, so it exists before onCreate starts
	 * a request; parseOrders sends it 0 after storing orders and 3 for a non-zero errorid, and
	 * onScrollStateChanged sends 1 to ask for more.
	 */
	private android.os.Handler handler = new QueryOrderHandler(this);

	private void setClickListeners() {
		backButton.setOnClickListener(new QueryOrderBackListener(this));

		typeButton1.setOnClickListener(new QueryOrderTab1Listener(this));
		typeButton2.setOnClickListener(new QueryOrderTab2Listener(this));

		tab1.setOnClickListener(new QueryOrderFilterZeroListener(this));
		tab2.setOnClickListener(new QueryOrderFilterOneListener(this));
		tab3.setOnClickListener(new QueryOrderFilterTwoListener(this));

		tab4.setOnClickListener(new QueryOrderFilterFiveListener(this));

	}

	private void loadOrders(int type, int status) {

		// The task is posted to a Handler on the calling thread's looper; called from onCreate
		// that is the main thread, so the task runs after onCreate returns rather than inline.
		new Handler().post(new QueryOrderTask(this, type, status));
	}

	public static void loadOrdersFrom(QueryOrderActivity queryOrderActivity,
			int type, int status) {
		queryOrderActivity.loadOrders(type, status);

	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back);
		listView = (ExpandableListView) findViewById(R.id.list_view);
		headLayout = (LinearLayout) findViewById(R.id.head_line);

		// Footer view with its own text and progress bar; onScrollStateChanged shows it or changes
		// its text.
		loadMoreView = View.inflate(context, R.layout.load, null);
		loadMoreText = (TextView) loadMoreView.findViewById(R.id.loadmore_text);
		loadProgress = (ProgressBar) loadMoreView
				.findViewById(R.id.progressBar2);
		tab1 = (TextView) findViewById(R.id.button1);
		tab2 = (TextView) findViewById(R.id.button2);
		tab3 = (TextView) findViewById(R.id.button3);
		tab4 = (TextView) findViewById(R.id.button4);
		typeButton1 = (TextView) findViewById(R.id.type1);
		typeButton2 = (TextView) findViewById(R.id.type2);
	}

	private void parseOrders(String json) {

		try {
			JSONObject jso = new JSONObject(json);

			// errorid "0" means success; "msg" is read and discarded, but getString still throws
			// JSONException when it is missing, which leads to the catch below.
			String status = jso.getString("errorid");
			jso.getString("msg");
			if (status.equals("0")) {
				// The shared list is cleared first, so it holds only this response. A
				// JSONException part-way leaves it partly filled, and the error replaces the
				// loading view.
				AppUtils.orders.clear();
				// count, list and each order's order_id, sid, order_number and order_details are
				// required; getInt or getJSONArray throws on a missing key and the error view is
				// shown.
				totalCount = jso.getInt("count");
				JSONArray arr = jso.getJSONArray("list");
				int count = arr.length();
				for (int i = 0; i < count; i++) {
					JSONObject obj = arr.getJSONObject(i);
					int id = obj.getInt("order_id");
					int shopId = obj.getInt("sid");
					String storeName = AppUtils.getJsonString(obj, "name");
					String statusText = AppUtils.getJsonString(obj, "order_status");
					String orderPrice = AppUtils.getJsonString(obj, "order_price");
					int orderNumber = obj.getInt("order_number");
					JSONArray details = obj.getJSONArray("order_details");
					ArrayList<CartItem> products = new ArrayList<CartItem>();
					for (int j = 0; j < details.length(); j++) {
						JSONObject detail = details.getJSONObject(j);
						String logo = AppUtils.getJsonString(detail, "logo");
						String productName = AppUtils.getJsonString(detail, "title");
						String number = AppUtils.getJsonString(detail, "number");

						String price = AppUtils.getJsonString(detail, "total");
						String cate = AppUtils.getJsonString(detail, "cate");

						CartItem product = new CartItem(productName, logo, price, cate, number);
						products.add(product);
					}
					OrderItem order = new OrderItem(id, storeName, statusText,
							orderPrice, orderNumber, products);
					order.setShopId(shopId);
					AppUtils.orders.add(order);

				}

				// Sent only after every order is stored, so the handler sees the whole response.
				handler.sendEmptyMessage(0);

			} else {
				handler.sendEmptyMessage(3);
			}

		} catch (JSONException e) {

			e.printStackTrace();
			// A parse failure goes straight to the error view, not through the handler, so no
			// handler message follows it.
			showError("请求失败！");
		}
	}

	private void showFirstPage() {
		// Copies at most pageSize orders into a cleared orderList: 25 stored orders give 10, 4
		// give 4, none gives an empty list.
		int length = pageSize;
		if (AppUtils.orders.size() < pageSize) {
			length = AppUtils.orders.size();

		}
		orderList.clear();
		for (int i = 0; i < length; i++) {

			OrderItem order = (OrderItem) AppUtils.orders.get(i);
			orderList.add(order);

		}

	}

	public static void showFirstPageFrom(
			QueryOrderActivity queryOrderActivity) {
		queryOrderActivity.showFirstPage();

	}

	private void syncAdapter() {

		// adapter must already be set here, since its group count is read.
		listCount = adapter.getGroupCount();
		int length = AppUtils.orders.size();
		// Appends every stored order after those already in orderList without clearing it, so 10
		// held plus 10 stored give 20, and listCount becomes that size.
		for (int i = 0; i < length; i++) {

			OrderItem order = (OrderItem) AppUtils.orders.get(i);
			orderList.add(order);

		}

		listCount = orderList.size();
	}

	public static void syncAdapterFrom(QueryOrderActivity queryOrderActivity) {
		queryOrderActivity.syncAdapter();
	}

	public static int getListCount(QueryOrderActivity queryOrderActivity) {

		return queryOrderActivity.listCount;

	}

	@Override
	public void onResult(int tag, String result) {
		// Only tag 41 is parsed; results with any other tag are ignored.
		if (tag == 41) {
			parseOrders(result);
		}

	}

	@Override
	public void onError(String errorMsg) {
		// Request failures reported here reach the same error view as parse failures.
		showError(errorMsg);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_order_query);
		context = this;
		self = this;
		initViews();
		setClickListeners();

		// With no network no request is made and the no-information text replaces headLayout's
		// contents.
		if (AppUtils.isNetworkAvailable(context)) {
			// 判断是否有网络
			AppUtils.showLoading(context, headLayout);
			loadOrders(orderType, orderStatus);

		} else {
			showError("暂无信息");
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen with a slide animation, and the key event is still passed to
		// super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.new_push_left_in,
					R.anim.new_push_left_out);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each pause writes tab 4 into the shared AppUtils.selectedTab, whichever filter or tab
		// was shown.
		AppUtils.selectedTab = 4;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// True once the last row is on screen: 12 first plus 8 visible equals a total of 20;
		// totalItemCount > 0 keeps an empty list, where 0 + 0 == 0, from counting as the bottom.
		if ((firstVisibleItem + visibleItemCount == totalItemCount)
				&& totalItemCount > 0) {
			scrolledToBottom = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// Acts only once scrolling has stopped after reaching the bottom, giving one request per
		// arrival rather than one per scroll event.
		if (scrolledToBottom && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

			// With 10 of 23 orders held, message 1 asks for more; at 23 of 23 the spinner is
			// hidden and the end-of-list text shown.
			if (orderList.size() < totalCount) {
				loadMoreView.setVisibility(View.VISIBLE);
				handler.sendEmptyMessage(1);

			} else {
				loadProgress.setVisibility(View.INVISIBLE);
				loadMoreText.setText("所有的订单都在这里！");

			}

			// Cleared so that a later idle state does nothing until the bottom is reached again.
			scrolledToBottom = false;
		}
	}
}
