/*
 * Shows product information for a scanned barcode in a WebView. onCreate reads the application
 * context and the barcode from the "result" argument. onCreateView builds the view once, then
 * either shows a loading indicator and starts the page load, or shows a network error. The loading
 * indicator and the error both sit in headLayout, which BarcodeWebViewClient later empties and
 * fills with webView when a page finishes, so those two fields are state shared with that client.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

/**
 * 条码扫描结果
 */
public class BarcodeResultFragment extends Fragment {
  Context                 context;
  View                    rootView;
  ImageView               backButton;
  LinearLayout            headLayout;

  // 网页展示
  WebView                 webView;

  // 获取参数
  String barcode;
 
  /**
   * Turns on JavaScript and DOM storage, builds the request by appending the barcode to a fixed
   * lookup address prefix, and installs this fragment's own WebView and Chrome clients.
   */
  private void loadPage(String url){
    // 加载条码对应的WebView
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT );   
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  
    // A null barcode ends the address with the text "null", since string concatenation renders
    // null that way.
    url = "http://ec.html5.qq.com/good?barcode=" + url;
    webView.loadUrl(url);
    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    // 控制页面中显示用户点击的链接，而不是打开标准的Web浏览器  
    webView.setWebViewClient(new BarcodeWebViewClient(this));
    // 将WebView设置为支持WebChromeClient
    webView.setWebChromeClient(new BarcodeChromeClient(this));
  }
  
  private void showError(String msg){
    headLayout.removeAllViews();
    View view = LayoutInflater.from(context).inflate(R.layout.without_info, null);
    ((TextView)view.findViewById(R.id.error)).setText(msg);
    LinearLayout.LayoutParams params = AppUtils.createLayoutParams();
    headLayout.addView(view, params);
  }
  
  private void findViews() {
    // 返回按钮
    backButton = (ImageView) rootView.findViewById(R.id.back);
    headLayout = (LinearLayout) rootView.findViewById(R.id.head_line);
    // 网页展示
    webView = (WebView) rootView.findViewById(R.id.web);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    // rootView is cached, so coming back from the back stack reuses the same view and does not
    // reload the page.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_barcode_result, container, false);
      findViews();
      bindListeners();
      
      // 监测网络是否正常
      if(AppUtils.isNetworkAvailable(context)){
        // 显示加载页
        AppUtils.showLoading(context, headLayout);
        loadPage(barcode);
      }else{
        showError("网络连接故障");
      }
    }
    // A cached rootView may still be attached to its previous container, and a view can have only
    // one parent, so it is detached before being returned.
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }

    return rootView;
  }

  private void bindListeners() {
    // 返回
    backButton.setOnClickListener(new BackClickListener(this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = getActivity().getApplicationContext();
    // The fragment must be created with arguments; getArguments() returns null otherwise and this
    // line throws.
    barcode = getArguments().getString("result");
  }
}
