/*
 * Keeps link navigation inside the barcode result WebView and, each time a page finishes, swaps
 * the fragment's loading view in headLayout for the WebView.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BarcodeWebViewClient extends WebViewClient {
  final BarcodeResultFragment fragment;
  
  BarcodeWebViewClient(BarcodeResultFragment fragment){
    this.fragment = fragment;
  }
  public void onPageFinished(WebView view, String url) {
    // 将页面WebView视图添加到页面
    fragment.headLayout.removeAllViews();
    fragment.headLayout.addView(fragment.webView);
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Returning true after loading the url here tells WebView that the app handled the navigation,
    // so no external browser is opened.
    view.loadUrl(url);
    return true;
  }

}
