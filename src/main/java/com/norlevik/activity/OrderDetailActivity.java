/*
 * Shows one order's details. onCreate reads the order id from the launching intent and binds views
 * and listeners. When the network is up, it shows a loading view and posts an OrderDetailLoadTask
 * to the main thread. Requests go through requestOrder and loadOrder to an ApiTask whose reply
 * returns through onResult or onError. parseOrder fills the public orderInfo and goodsList from
 * the JSON reply and passes the outcome to OrderDetailHandler as a message. Parse and transport
 * failures instead replace the scroll content with a single error text.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.OrderDetailBackClickListener;
import unnamed.OrderDetailHandler;
import unnamed.OrderDetailLoadTask;
import unnamed.ViewLogisticsClickListener;
import unnamed.OrderInfo;
import unnamed.CartItem;
import unnamed.ResultCallback;
import unnamed.AppUtils;
import unnamed.ApiTask;
import unnamed.ApiRequest;

public class OrderDetailActivity extends Activity implements ResultCallback {
	public Context context; // 上下文信息
	public LinearLayout mainLayout; // 最外层的layout
	ImageView backView; // 返回按钮
	/**
	 * Set from the "order_id" intent extra; it stays -1 when the extra is absent.
	 */
	public int orderId; // 订单ID
	/**
	 * Root content area for the loading view and the error view; showError empties it before
	 * adding anything.
	 */
	public ScrollView headLine; // 有网络的话显示该内容,没有网络则隐藏
	Button checkLogisticsButton; // 查看物流按钮
	public TextView orderStatusView; // 订单的状态：交易成功
	public TextView orderSnView; // 订单的编号
	public TextView postTimeView; // 下单时间
	public TextView totalMoneyView; // 下单时的总价：￥：577.00
	public TextView styleView; // 支付方式：微信支付
	public TextView userNameView; // 购买者的名字
	public TextView mobileView; // 购买者的电话
	public TextView addressView; // 购买者的地址
	public ListView listView; // 商品列表的View
	// 商品列表
	public ArrayList<CartItem> goodsList = new ArrayList<CartItem>();
	/**
	 * Public, so helper classes that hold this activity can read the values parseOrder stores
	 * here.
	 */
	public OrderInfo orderInfo = new OrderInfo(this);
	// 接收数据线程返回的数据并更新界面信息
	Handler handler = new OrderDetailHandler(this);

	/**
	 * 初始化控件
	 */
	private void initViews() {
		mainLayout = (LinearLayout) findViewById(R.id.main_layout);
		backView = (ImageView) findViewById(R.id.back);
		headLine = (ScrollView) findViewById(R.id.head_line);
		checkLogisticsButton = (Button) findViewById(R.id.check_logistatics);
		orderStatusView = (TextView) findViewById(R.id.order_status);
		orderSnView = (TextView) findViewById(R.id.order_sn);
		postTimeView = (TextView) findViewById(R.id.posttime);
		totalMoneyView = (TextView) findViewById(R.id.totalmoney);
		styleView = (TextView) findViewById(R.id.style);
		userNameView = (TextView) findViewById(R.id.user_name);
		mobileView = (TextView) findViewById(R.id.mobile);
		addressView = (TextView) findViewById(R.id.address);
		listView = (ListView) findViewById(R.id.list_view);
	}

	/**
	 * 从后台接收订单详细信息
	 * 
	 * @param oid
	 *            订单号
	 */
	private void loadOrder(final int oid) {
		// The ApiTask is given this activity as its ResultCallback, so the reply for oid arrives
		// in onResult or onError.
		ApiRequest request = ApiRequest.orderDetails(oid);
		new ApiTask(request, this);
	}

	/**
	 * 供其他类调用,加载订单详细信息
	 */
	public static void requestOrder(OrderDetailActivity activity, int orderId) {
		// Static wrapper that lets other classes trigger the private loadOrder with any order id.
		activity.loadOrder(orderId);
	}

	/**
	 * 给控件绑定事件
	 */
	private void bindListeners() {
		// 点击返回按钮时响应
		backView.setOnClickListener(new OrderDetailBackClickListener(this));
		// 点击查看物流按钮时响应
		checkLogisticsButton.setOnClickListener(new ViewLogisticsClickListener(
				this));
	}

	/**
	 * 获取服务器返回的订单数据并将信息更新到视图中
	 * 
	 * @param result
	 *            服务器返回的订单数据
	 */
	private void parseOrder(String result) {
		try {
			JSONObject jo = new JSONObject(result);
			// 错误id 0为成功
			String errorid = jo.getString("errorid");
			String msg = AppUtils.getJsonString(jo, "msg");
			// msg is attached in both branches, so the handler gets the server text on success and
			// on failure.
			Message message = new Message();
			Bundle data = new Bundle();
			data.putString("msg", msg);
			if (errorid.equals("0")) {
				// 订单号
				String order_sn = AppUtils.getJsonString(jo, "order_sn");
				orderInfo.setOrderNo(order_sn);
				// 订单生产日期
				String posttime = AppUtils.getJsonString(jo, "posttime");
				orderInfo.setOrderTime(posttime);
				// 订单状态信息
				String order_status = AppUtils.getJsonString(jo,
						"order_status");
				orderInfo.setRole(order_status);
				// 总价
				String totalmoney = AppUtils.getJsonString(jo, "totalmoney");
				orderInfo.setTotalPrice(totalmoney);
				// 订单状态名称
				String order_status_name = AppUtils.getJsonString(jo,
						"order_status_name");
				orderInfo.setStatusName(order_status_name);
				// 商品总数量
				String count = AppUtils.getJsonString(jo, "count");
				orderInfo.setCount(count);
				// details_list is required. A missing array throws before any message is sent,
				// leaving orderInfo partly filled.
				JSONArray ja = jo.getJSONArray("details_list");
				// Entries are appended to goodsList in array order; the list keeps whatever it
				// already held.
				for (int i = 0; i < ja.length(); i++) {
					CartItem goods = null;
					JSONObject details_list = ja.getJSONObject(i);
					// 商品id
					int id = details_list.getInt("id");
					// 商品logo图片地址
					String logo = AppUtils
							.getJsonString(details_list, "logo");
					// 商品标题
					String title = AppUtils.getJsonString(details_list,
							"title");
					// 商品数量
					String number = AppUtils.getJsonString(details_list,
							"number");
					// ￥
					String total = AppUtils.getJsonString(details_list,
							"total");
					// 新建商品对象
					goods = new CartItem(id, title, logo, total);
					// The count is set separately because the constructor takes only id, title,
					// logo and total.
					goods.setNumber(number);
					goodsList.add(goods);
				}
				// buyer_info and address_info are required objects. If either is missing, the
				// JSONException skips the handler message entirely.
				JSONObject buyer_info = jo.getJSONObject("buyer_info");
				// 购买者
				String user_name = AppUtils.getJsonString(buyer_info,
						"user_name");
				orderInfo.setBuyerName(user_name);
				String shopName = AppUtils.getJsonString(buyer_info,
						"shop_name");
				orderInfo.setShopName(shopName);
				// 手机号
				String mobile = AppUtils.getJsonString(buyer_info, "mobile");
				orderInfo.setPhone(mobile);
				JSONObject address_info = jo.getJSONObject("address_info");
				// 收货人
				String consignee = AppUtils.getJsonString(address_info,
						"consignee");
				orderInfo.setConsignee(consignee);
				// 手机号
				String address_mobile = AppUtils.getJsonString(address_info,
						"mobile");
				orderInfo.setAddressMobile(address_mobile);
				// 街道地址
				String address = AppUtils
						.getJsonString(address_info, "address");
				orderInfo.setAddress(address);
				// 成功标识
				message.what = 0;
			} else {
				// 失败标识
				message.what = -1;
			}
			message.setData(data);
			// what is 0 for errorid "0" and -1 for any other value; the views are updated by the
			// handler, not here.
			handler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
			// A malformed reply never reaches the handler; the error view is shown directly
			// instead.
			showError("请求失败！");
		}
	}

	/**
	 * 清空内容区域并显示提示信息
	 */
	private void showError(String errorMsg) {
		// ScrollView accepts only one direct child, so existing content such as the loading view
		// must go before the error view is added.
		headLine.removeAllViews();
		// Relies on the context field, which onCreate assigns before initViews and before any
		// request is started.
		LayoutInflater inflate = LayoutInflater.from(context);
		// 使用without_info作为view的模板,该模板只有一个textview
		View without_info = inflate.inflate(R.layout.without_info, null);
		// 获取该模板textview控件
		TextView show = (TextView) without_info.findViewById(R.id.error);
		show.setText(errorMsg);
		LinearLayout.LayoutParams params = AppUtils.createLayoutParams();
		headLine.addView(without_info, params);
	}

	@Override
	public void onResult(int statusCode, String result) {
		switch (statusCode) {
		// Only this status code triggers parsing; replies with any other code are ignored.
		case 47:
			parseOrder(result);
			break;

		default:
			break;
		}
	}

	@Override
	public void onError(String errorMsg) {
		// Transport errors replace the content with errorMsg.
		showError(errorMsg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置视图
		setContentView(R.layout.fragment_order_detail);
		// 赋值上下文信息
		context = this;
		// 从上级Activity获取订单编号
		orderId = this.getIntent().getIntExtra("order_id", -1);

		// 初始化控件
		initViews();
		// 为控件绑定事件
		bindListeners();
		// 判断网络连接
		if (AppUtils.isNetworkAvailable(context)) {
			// 设置显示等待
			AppUtils.showLoading(context, headLine);
			// This local Handler shadows the handler field and is bound to the main thread's
			// looper, so the load task runs after onCreate returns rather than inline.
			Handler handler = new Handler();
			// 加载订单数据
			handler.post(new OrderDetailLoadTask(this));
		} else {
			// Without network, no request is made and the content shows only the error text.
			showError("暂无信息");
		}
	}
}
