/*
 * Web view client for the news detail page: navigations load in the same view, and each finished
 * page clears the activity's result layout and puts the web view in it.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlevik.activity.NewsDetailActivity;

public class NewsDetailWebViewClient extends WebViewClient {

 public NewsDetailWebViewClient(NewsDetailActivity activity) {
        super();
        this.activity = activity;
      }

 final NewsDetailActivity activity;

 @Override
 public boolean shouldOverrideUrlLoading(WebView view, String url)
 {
  view.loadUrl(url);
  return super.shouldOverrideUrlLoading(view, url);
 }

 @Override
 public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
 {
  super.onReceivedError(view, errorCode, description, failingUrl);
 }

 @Override
 public void onPageFinished(WebView view, String url)
 {
  // Clearing first removes the web view if it is already there, since adding a view that has a
  // parent throws.
  activity.resultLayout.removeAllViews();
  activity.resultLayout.addView(activity.webView);
 }

}
