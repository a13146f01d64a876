/*
 * Chrome client for the news detail web view; its progress and title callbacks only delegate to
 * WebChromeClient, and the stored activity is not read.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norlevik.activity.NewsDetailActivity;

public class NewsDetailChromeClient extends WebChromeClient {

 public NewsDetailChromeClient(NewsDetailActivity activity) {
        super();
        this.activity = activity;
      }

 final NewsDetailActivity activity;

 @Override
 public void onProgressChanged(WebView view, int newProgress)
 {
  super.onProgressChanged(view, newProgress);
 }

 @Override
 public void onReceivedTitle(WebView view, String title)
 {
  super.onReceivedTitle(view, title);
 }

}
