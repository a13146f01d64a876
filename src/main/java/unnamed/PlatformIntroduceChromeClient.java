/*
 * Web chrome client for the platform introduction screen; it holds the activity, and both
 * overrides pass straight to the default WebChromeClient behavior without using it.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norlevik.activity.PlatformIntroduceActivity;

public class PlatformIntroduceChromeClient extends WebChromeClient {
	final PlatformIntroduceActivity activity;
	
	public PlatformIntroduceChromeClient(PlatformIntroduceActivity act){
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
