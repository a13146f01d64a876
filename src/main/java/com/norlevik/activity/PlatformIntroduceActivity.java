/*
 * Shows an introduction web page inside a WebView. onCreate binds the views and the back listener,
 * then loads the fixed page only when the network is available; otherwise it fills headLine with
 * an error text. loadPage turns on JavaScript, DOM storage and script-opened windows and attaches
 * its own WebViewClient and WebChromeClient.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import unnamed.PlatformIntroduceBackListener;
import unnamed.PlatformIntroduceChromeClient;
import unnamed.PlatformIntroduceWebViewClient;
import unnamed.AppUtils;

public class PlatformIntroduceActivity extends Activity {

	Context context; // 上下文
	ImageView backView; // 返回
	public WebView webView; // 网站
	/**
	 * Holds the loading view from AppUtils.showLoading or the error view from showError.
	 */
	public LinearLayout headLine; // 有网络的话显示该内容，没有网络则隐藏

	/**
	 * 初始化控件
	 */
	private void initViews() {
		backView = (ImageView) findViewById(R.id.back);
		webView = (WebView) findViewById(R.id.webview);
		headLine = (LinearLayout) findViewById(R.id.head_line);
	}

	/**
	 * 没有网络的时候显示
	 * 
	 * @param errorMsg
	 *            出错信息
	 */
	private void showError(String errorMsg) {
		// Clears previous content so only the error text remains.
		headLine.removeAllViews();
		LayoutInflater inflate = LayoutInflater.from(context);
		// 使用without_info作为view的模板,该模板只有一个textview
		View without_info = inflate.inflate(R.layout.without_info, null);
		// 获取该模板textview控件
		TextView show = (TextView) without_info.findViewById(R.id.error);
		show.setText(errorMsg);
		LinearLayout.LayoutParams params = AppUtils.createLayoutParams();
		headLine.addView(without_info, params);
	}

	/**
	 * 给控件绑定事件
	 */
	private void bindListeners() {
		// 点击返回按钮时
		backView.setOnClickListener(new PlatformIntroduceBackListener(this));
	}

	/**
	 * 加载平台界面
	 * 
	 * @param url
	 *            网址
	 */
	private void loadPage(String url) {
		// 设置支持javascript
		webView.getSettings().setJavaScriptEnabled(true);
		// 设置支持dom
		webView.getSettings().setDomStorageEnabled(true);
		// 使用默认缓存模式
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		// Lets page scripts open windows without a user gesture.
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.loadUrl(url);
		// 滚动条覆盖在内容内部
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new PlatformIntroduceWebViewClient(this));
		// 支持JS弹窗
		webView.setWebChromeClient(new PlatformIntroduceChromeClient(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_platform_introduce);
		// Must be set before initViews, since showLoading and showError both use context.
		context = this;
		// 初始化控件
		initViews();
		// 为控件绑定事件
		bindListeners();
		if (AppUtils.isNetworkAvailable(context)) {
			// 设置显示等待
			AppUtils.showLoading(context, headLine);
			// The loading view is shown first, then the page request starts.
			loadPage("http://www.platform.example/portal/ind_1000/index.php?type=hangye&cli_id=354");
		} else {
			showError("网络连接故障");
		}
	}
}
