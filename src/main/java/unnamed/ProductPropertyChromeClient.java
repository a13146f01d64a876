/*
 * Web chrome client for the product property screen; it holds the activity, and both overrides
 * pass straight to the default WebChromeClient behavior.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norlevik.activity.ProductPropertyActivity;

public class ProductPropertyChromeClient extends WebChromeClient {
	final ProductPropertyActivity activity;
	
	public ProductPropertyChromeClient(ProductPropertyActivity act){
		activity = act;
	}
	
	@Override
	public void onProgressChanged(WebView webView, int progress) {
		super.onProgressChanged(webView, progress);
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
}
