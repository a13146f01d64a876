package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norlevik.activity.ShopIntroduceFragment;

/**
 * Chrome client for the shop introduction web view; both overrides only defer to the default
 * WebChromeClient behavior.
 */
public class ShopIntroduceChromeClient extends WebChromeClient {
	final ShopIntroduceFragment activity;
	
	public ShopIntroduceChromeClient(ShopIntroduceFragment act){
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
