/*
 * Web view client for the product property screen. Links load in the same WebView, and each
 * finished page makes the WebView the only child of headLayout and shows bottomLayout.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlevik.activity.ProductPropertyActivity;

public class ProductPropertyWebViewClient extends WebViewClient {
	final ProductPropertyActivity activity;
	
	public ProductPropertyWebViewClient(ProductPropertyActivity act){
		activity = act;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loads the requested URL in this same WebView.
		view.loadUrl(url);
		return super.shouldOverrideUrlLoading(view, url);
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		// Clearing first matters because this runs on every page finish, and adding a view that
		// already has a parent fails.
		activity.headLayout.removeAllViews();
		activity.headLayout.addView(activity.webView);
		// bottomLayout is set visible here, after a page has finished loading.
		activity.bottomLayout.setVisibility(View.VISIBLE);
	}
}
