/*
 * Web view client for the letter detail page: link clicks load in the same view, and each finished
 * page empties the fragment's result layout and puts the web view into it.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlevik.activity.LetterDetailFragment;

public class LetterDetailWebViewClient extends WebViewClient {
 public LetterDetailWebViewClient(LetterDetailFragment fragment) {
        super();
        this.fragment = fragment;
      }

 final LetterDetailFragment fragment;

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
  // Emptying first also removes the web view itself after a later page load, since adding a view
  // that already has a parent throws.
  fragment.resultLayout.removeAllViews();
  fragment.resultLayout.addView(fragment.webView);
 }

}
