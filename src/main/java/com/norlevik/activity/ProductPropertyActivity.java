/*
 * Shows a product's detail page in a WebView and adds that product to the shared in-memory cart,
 * AppUtils.cartGroups. onCreate takes shop details and the cart item from the launching Intent,
 * looks up views and attaches click listeners. It then loads the page for the product id or, with
 * no network, hides bottomLayout and shows an error in headLayout. addToCart is private and
 * reached through the static addToCartFrom. It looks for a cart group with this shop's id, then
 * for the product in that group, and either raises an amount, appends the product or appends a new
 * group.
 */
package com.norlevik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlevik.application.MyApplication;
import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

import unnamed.ProductPropertyAddToCartListener;
import unnamed.ProductPropertyBackListener;
import unnamed.ProductPropertyBuyListener;
import unnamed.ProductPropertyChromeClient;
import unnamed.ProductPropertyWebViewClient;
import unnamed.ProductDetailInfo;
import unnamed.ShopCartGroup;
import unnamed.CartItem;
import unnamed.AppUtils;

public class ProductPropertyActivity extends Activity {
	public LinearLayout bottomLayout;
	public WebView webView;
	public LinearLayout headLayout;
	/**
	 * Shop details from the Intent's "data" extra; addToCart matches cart groups on its shop id
	 * and takes the shop name from it when it builds a new group.
	 */
	public ProductDetailInfo data;
	/**
	 * Item from the "product" extra: its id builds the page URL and is matched against cart lines,
	 * and when it is new to a group this same object, not a copy, goes into the cart list.
	 */
	public CartItem product;
	public Context context;

	/**
	 * Static entry point into the private addToCart, with the amount as text; when the product
	 * already has an amount in its shop's group, text must parse as a double or parseDouble throws
	 * NumberFormatException.
	 */
	public static void addToCartFrom(ProductPropertyActivity productPropertyActivity,
			String text) {
		productPropertyActivity.addToCart(text);
		
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(String url) {
		// JavaScript, DOM storage and script-opened windows are switched on before loadUrl, so the
		// product page loads with them in effect.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.loadUrl(url);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new ProductPropertyWebViewClient(this));
		webView.setWebChromeClient(new ProductPropertyChromeClient(this));
	}

	ImageView backButton;
	TextView buyNowButton;
	TextView addCarButton;

	private void bindListeners() {
		backButton.setOnClickListener(new ProductPropertyBackListener(this));
		buyNowButton.setOnClickListener(new ProductPropertyBuyListener(this));
		addCarButton.setOnClickListener(new ProductPropertyAddToCartListener(this));
	}

	private void initViews() {
		webView = findViewById(R.id.webview);
		backButton = findViewById(R.id.back);
		buyNowButton = findViewById(R.id.buy_now);
		addCarButton = findViewById(R.id.add_car);
		headLayout = findViewById(R.id.head_line);
		bottomLayout = findViewById(R.id.bottom_layout);
	}

	

	/**
	 * Replaces whatever headLayout holds, such as the loading view from onCreate, with the
	 * without_info layout showing errorMsg; context must already be set, which onCreate does
	 * before its only call here.
	 */
	private void showError(String errorMsg) {
		headLayout.removeAllViews();
		View s = LayoutInflater.from(context).inflate(R.layout.without_info,
				null);
		TextView errorText = s.findViewById(R.id.error);
		errorText.setText(errorMsg);
		LinearLayout.LayoutParams stackLPr = AppUtils.createLayoutParams();
		headLayout.addView(s, stackLPr);
	}

	// Adds the product to its shop's cart group, or raises its amount if it is already there
	private void addToCart(String value) {
		int listSize = AppUtils.cartGroups.size();
		// storeStatus ends -1 when the cart has no groups, 1 when a group has this shop's id, and
		// 0 when groups exist but none matches; productStatus ends 1 on a product match and 0 when
		// the matched group has items but none matches.
		int storeStatus = -1;
		int productStatus = -1;
		ArrayList<CartItem> productList = null;
		for (int i = 0; i < listSize; i++) {
			ShopCartGroup store = (ShopCartGroup) AppUtils.cartGroups.get(i);
			if (store.getShopId() == data.getShopId()) {
				storeStatus = 1;
				store.setSelected(1);
				productList = store.getProducts();
				int productCount = productList.size();
				for (int k = 0; k < productCount; k++) {
					if (productList.get(k).getId() == product.getId()) {
						productStatus = 1;
						if(productList.get(k).getNumber()!=null){
							// Amounts are summed as doubles and stored back as text, so an
							// existing "1" plus value "2" is stored as "3.0".
							double count = Double.parseDouble(value)
									+ Double.parseDouble(productList.get(k)
											.getNumber());
							productList.get(k).setSelected(0);
							productList.get(k).setNumber(
									String.valueOf(count));
						}else{
							productList.get(k).setSelected(0);
							productList.get(k).setNumber(value);
						}
						break;
					} else {
						productStatus = 0;
					}
				}
				// Stops at the first group with this shop id so storeStatus stays 1; a later
				// non-matching group would otherwise reset it to 0 in the else branch.
				break;

			} else {
				storeStatus = 0;
			}
		}
		// Only reached when the cart has no groups at all. Only this branch reads AppUtils.currentUser,
		// which must be set.
		if (storeStatus == -1) {
			ArrayList<CartItem> products = new ArrayList<CartItem>();
			product.setNumber(value);
			product.setSelected(0);
			products.add(product);
			final ShopCartGroup orderCart = new ShopCartGroup(data.getShopId(), data.getShopName(),
					products);
			orderCart.setSelected(1);
			orderCart.setDiscount(AppUtils.currentUser.getId());
			AppUtils.cartGroups.add(orderCart);
		} else if (storeStatus == 0 && productStatus == -1) {
			ArrayList<CartItem> products = new ArrayList<CartItem>();
			product.setNumber(value);
			product.setSelected(0);
			products.add(product);
			final ShopCartGroup orderCart = new ShopCartGroup(data.getShopId(), data.getShopName(),
					products);

			orderCart.setSelected(1);

			AppUtils.cartGroups.add(orderCart);
		} else if (storeStatus == 1 && productStatus == 0) {
			product.setNumber(value);
			product.setSelected(0);
			productList.add(product);
		}
		
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_property);
		MyApplication.getInstance().addActivity(this);
		context = ProductPropertyActivity.this;
		// Both extras must be present: the product id is read just below for the URL, and data is
		// read whenever addToCart runs.
		data = (ProductDetailInfo) getIntent()
				.getSerializableExtra("data");
		product = (CartItem)getIntent()
				.getSerializableExtra("product");
		initViews();
		bindListeners();
		if (AppUtils.isNetworkAvailable(context)) {
			// 判断是否有网络
			AppUtils.showLoading(context, headLayout);
			// The page address is fixed and only the pid parameter changes, so a product with id
			// 42 loads the page with pid=42.
			String	webUrl = "http://www.shop.example/mall/ind_1000/index.php?type=pdetails&pid="
							+ product.getId();
			initWebView(webUrl);

		} else {
			// Offline, bottomLayout is hidden and headLayout gets the error view instead of the
			// loading view.
			bottomLayout.setVisibility(View.GONE);
			showError("网络连接故障");
		}
	}

	
}
