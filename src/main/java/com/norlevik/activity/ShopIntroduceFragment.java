/*
 * An activity that loads a shop's introduction page for the "sid" extra into a WebView, with a
 * loading view shown in headLine first. Without a network connection it puts an error layout into
 * headLine instead and loads nothing.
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

import com.norlevik.application.MyApplication;
import com.norlevik.m.hcsc.R;

import unnamed.ShopIntroduceBackListener;
import unnamed.ShopIntroduceChromeClient;
import unnamed.ShopIntroducePageClient;
import unnamed.AppUtils;

public class ShopIntroduceFragment extends Activity {
	Context context;
	public WebView webView;
	int shopId;
	public LinearLayout headLine;
	ImageView backButton;

	protected void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		setContentView(R.layout.fragment_shop_introduce);
		MyApplication.getInstance().addActivity(this);
		context = this;
		// 0 when the extra is missing. The value is appended to the page address as sid.
		shopId = getIntent().getIntExtra("sid",0);
		initViews();
		bindListeners();
		if (AppUtils.isNetworkAvailable(context))
		{
			AppUtils.showLoading(context, headLine);
			loadPage("http://www.mall.example/cxpt/ind_1000/index.php?type=shopdetails&sid=" + shopId);
			// Returning here means the error branch below runs only when no network is available.
			return;
		}
		showError("网络连接故障");
	}

	private void bindListeners()
	{
		backButton.setOnClickListener(new ShopIntroduceBackListener(this));
	}

	private void initViews()
	{
		webView = (WebView)findViewById(R.id.webview);
		backButton = (ImageView)findViewById(R.id.back);
		headLine = (LinearLayout)findViewById(R.id.head_line);
	}

	private void loadPage(String url)
	{
		// JavaScript, DOM storage and script-opened windows are enabled before loadUrl, so the
		// first load already uses them.
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setDomStorageEnabled(true);
		this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.webView.loadUrl(url);
		this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		this.webView.setWebViewClient(new ShopIntroducePageClient(this));
		this.webView.setWebChromeClient(new ShopIntroduceChromeClient(this));
	}

	private void showError(String message)
	{
		// Clearing headLine first leaves the error layout as its only child. Inflating with a null
		// root gives the layout no params, hence the explicit ones from
		// AppUtils.createLayoutParams.
		headLine.removeAllViews();
		View view = LayoutInflater.from(context).inflate(R.layout.without_info, null);
		TextView errorView = (TextView)view.findViewById(R.id.error);
		errorView.setText(message);
		LinearLayout.LayoutParams params = AppUtils.createLayoutParams();
		headLine.addView(view, params);
	}

}
