/*
 * Runs an RSA-signed payment from an Activity screen. startPay checks the payment environment and
 * the partner and seller settings, then builds a quoted key=value order string and signs it with
 * the configured private key. It submits the joined string through PaymentSubmitter, with
 * payHandler receiving the outcome. A progress dialog shown after a successful submit is tracked
 * in progressDialog and closed by dismissProgress or onDestroy. Replies arriving through onResult
 * and onError are reduced to what 0 or -1 plus the message text and passed to resultHandler.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norlevik.application.MyApplication;
import com.norlevik.m.hcsc.R;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PayHandler;
import unnamed.PayResultHandler2;
import unnamed.PayCancelClickListener;
import unnamed.PayClickListener;
import unnamed.PayDialogConfirmListener;
import unnamed.ShopCartGroup;
import unnamed.ResultCallback;
import unnamed.PayEnvChecker;
import unnamed.PaymentSubmitter;
import unnamed.PayConfig;
import unnamed.RsaSigner;
import unnamed.DialogUtils;
import unnamed.AppUtils;

public class PayFragment extends Activity implements ResultCallback {
	public Context context; // 上下文
	private ProgressDialog progressDialog = null; // 对话框
	/**
	 * Read from the "order" serializable extra in onCreate; null when the extra is absent.
	 */
	public ShopCartGroup order; // 订单
	ImageView backView; // 返回
	TextView payView; // 支付
	/**
	 * Read as a String from the "order_id" extra; null when absent.
	 */
	public String orderId; // 订单ID
	// 接收子线程返回结果并更新界面
	private Handler payHandler = new PayHandler(this);
	/**
	 * Receives the what 0 or -1 messages built in onResult and onError.
	 */
	Handler resultHandler = new PayResultHandler2(this);

	/**
	 * 控制支付宝支付流程
	 * 
	 * @param subject
	 *            标题
	 * @param body
	 *            内容
	 * @param price
	 *            支付金额
	 */
	public static void pay(PayFragment std, String subject, String body,
			String price) {
		// Static wrapper that lets other classes start the private payment flow.
		std.startPay(subject, body, price);
	}

	/**
	 * 检查支付环境和配置后进行支付宝支付
	 * 
	 * @param subject
	 *            标题
	 * @param body
	 *            内容
	 * @param price
	 *            支付金额
	 */
	private void startPay(String subject, String body, String price) {
		// 检查支付环境
		if (!new PayEnvChecker(this).check()) {
			// Nothing is built or submitted when the environment check fails.
			return;
		}
		// 检查partner和seller是否已配置
		if (!checkConfig()) {
			DialogUtils.showAlert(this, "提示", "缺少partner或者seller",
					R.drawable.infoicon);
			return;
		}
		// 建立交易信息
		try {
			// 生成商家组织的支付宝收银台订单信息
			String orderInfo = buildOrderInfo(subject, body, price);
			String signType = getSignType();
			String strsign = signContent(signType, orderInfo);
			// Only the signature is URL-encoded. orderInfo stays exactly as signed, so the
			// signature still matches the text placed before it.
			strsign = URLEncoder.encode(strsign, "utf-8");
			// 订单信息，签名，签名类型
			String payInfo = orderInfo + "&sign=" + "\"" + strsign + "\"" + "&"
					+ signType;
			// 调用远程支付服务
			if (new PaymentSubmitter().submit(payInfo, payHandler, 1, this)) {
				// Submit reported success. Any earlier progress dialog is closed first, so only
				// one is tracked in progressDialog.
				dismissProgress();
				// 显示支付进度框
				progressDialog = DialogUtils.showProgress(this, "温馨提示",
						"正在支付", false, true);
			}
		} catch (Exception ex) {
			// Any failure while building, signing, encoding or submitting ends here with a short
			// toast, and no progress dialog is shown.
			Toast.makeText(this, R.string.remote_call_failed, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		backView = (ImageView) findViewById(R.id.back);
		payView = (TextView) findViewById(R.id.pay);
	}

	private void bindListeners() {
		// 返回
		backView.setOnClickListener(new PayCancelClickListener(this));
		// 支付
		payView.setOnClickListener(new PayClickListener(this));
	}

	/**
	 * 检查partn，seller的完整性
	 * 
	 * @return boolean
	 */
	private boolean checkConfig() {
		String partn = PayConfig.partner;
		String seller = PayConfig.seller;
		// The check fails if either value is null or empty; both must be non-empty to pay.
		if (partn == null || partn.length() <= 0 || seller == null
				|| seller.length() <= 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 生成商家交易流水号，取前15位
	 * 
	 */
	String generateOutTradeNo() {
		Random d = new Random();
		SimpleDateFormat df = new SimpleDateFormat("MMddHHmmss"); // 日期格式
		// 10 date digits plus a number from 100000 to 999999 give 16 characters. Trimming to 15
		// drops the last random digit, so uniqueness rests on the time to the second plus five
		// random digits.
		String outTradeNo = df.format(new Date()) + (100000 + d.nextInt(900000)); // 生成编号
		outTradeNo = outTradeNo.substring(0, 15); // 取前15位
		return outTradeNo;
	}

	/**
	 * 使用私钥对内容签名
	 * 
	 * @param sign_type
	 *            签名方式
	 * @param content
	 *            待签名内容
	 * @return 签名
	 */
	String signContent(String sign_type, String content) {
		return RsaSigner.sign(content, PayConfig.privateKey);
	}

	String buildOrderInfo(String subject, String body, String price) {
		// Builds key="value" pairs joined by & in a fixed order: partner, seller, out_trade_no,
		// subject, body, total_fee, notify_url. Values are inserted as given; for example, subject
		// A, body B and price 0.01 give subject="A"&body="B"&total_fee="0.01" in the middle.
		StringBuilder orderInfo = new StringBuilder();
		orderInfo.append("partner=\"").append(PayConfig.partner).append("\"");
		orderInfo.append("&");
		orderInfo.append("seller=\"").append(PayConfig.seller).append("\"");
		orderInfo.append("&");
		// A fresh out_trade_no is generated on every call, so each payment attempt carries a new
		// number.
		orderInfo.append("out_trade_no=\"").append(generateOutTradeNo())
				.append("\"");
		orderInfo.append("&");
		orderInfo.append("subject=\"").append(subject).append("\"");
		orderInfo.append("&");
		orderInfo.append("body=\"").append(body).append("\"");
		orderInfo.append("&");
		orderInfo.append("total_fee=\"").append(price).append("\"");
		orderInfo.append("&");
		orderInfo.append("notify_url=\"http://notify.java.jpxx.org/index.jsp\"");
		return new String(orderInfo);
	}

	@Override
	public void onResult(int statusCode, String result) {
		try {
			JSONObject jo = new JSONObject(result);
			// getInt throws when errorid is missing or non-numeric, and that case is reported
			// through onError as a failed request.
			int errorid = jo.getInt("errorid");
			String msg = AppUtils.getJsonString(jo, "msg");
			Message message = new Message();
			message.obj = msg;
			// Both branches put msg in message.obj; only what differs, 0 for success and -1
			// otherwise.
			if (errorid == 0) {
				message.what = 0;
				resultHandler.sendMessage(message);
			} else {
				message.what = -1;
				resultHandler.sendMessage(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			onError("请求失败！");
		}
	}

	@Override
	public void onError(String errorMsg) {
		// Same shape as a failed onResult: what -1 with the text as obj.
		resultHandler.obtainMessage(-1, errorMsg).sendToTarget();
	}

	/**
	 * 获取签名方式
	 * 
	 * @return
	 */
	String getSignType() {
		// Returned as a complete sign_type pair, which is appended last to payInfo.
		return "sign_type=\"RSA\"";
	}

	/**
	 * dismiss the dialog
	 * 
	 * 
	 */
	public void dismissProgress() {
		try {
			// Nulling after dismiss makes repeat calls no-ops. Exceptions from dismiss are caught
			// and only logged.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_pay);
		// Registers this activity with the application-wide list held by MyApplication.
		MyApplication.getInstance().addActivity(this);
		context = this;
		order = (ShopCartGroup) getIntent().getSerializableExtra("order");
		orderId = getIntent().getStringExtra("order_id");
		initViews();
		bindListeners();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Closes a still-open progress dialog so it does not outlive this activity.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("温馨提示");
			builder.setMessage("确定放弃支付吗？");
			builder.setPositiveButton(R.string.Ensure,
					new PayDialogConfirmListener(this));
			builder.setNegativeButton("取消", null);
			builder.show();
			// Returning true stops the default back handling. The positive button hands off to
			// PayDialogConfirmListener, and the negative one only closes the dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
