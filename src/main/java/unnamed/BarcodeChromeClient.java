/*
 * Chrome client for the barcode result WebView; both overrides only pass progress and title events
 * to the base class, so page behavior stays the default.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BarcodeChromeClient extends WebChromeClient {
  final BarcodeResultFragment fragment;

  BarcodeChromeClient(BarcodeResultFragment fragment){
    this.fragment = fragment;
  }

  // 如果要获取网页加载的进度，可直接覆盖WebChromeClient类的onProgressChanged方法
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
  }

}
