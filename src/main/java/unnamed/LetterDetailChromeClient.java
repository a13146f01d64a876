/*
 * Chrome client for the letter detail web view whose progress and title callbacks only pass
 * through to WebChromeClient; the stored fragment is not read here.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norlevik.activity.LetterDetailFragment;

public class LetterDetailChromeClient extends WebChromeClient {

 public LetterDetailChromeClient(LetterDetailFragment fragment) {
        super();
        this.fragment = fragment;
      }

 final LetterDetailFragment fragment;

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
