/*
 * Shows one product's details and lets the user buy it, collect it or add it to the cart. onCreate
 * reads the product passed in the intent, binds views and listeners, and when online posts a load
 * runnable. Replies come back through onResult: status 27 is parsed into product and status 28 is
 * a simple operation result, and both are handed to handlers instead of updating views here. Once
 * product is set, setupGallery starts the image carousel and a banner thread that onDestroy
 * interrupts. The static accessors let helper classes read and change private state, such as the
 * selected index and touch timing. addToCart merges the product into the cart groups held in
 * AppUtils.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norlevik.application.MyApplication;
import com.norlevik.m.hcsc.R;
import com.norlevik.view.GalleryView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ProductDetailToastHandler;
import unnamed.ProductDetailBuyClickListener;
import unnamed.ProductDetailAddToCartListener;
import unnamed.ProductDetailPropertyClickListener;
import unnamed.ProductDetailLoadByIdRunnable;
import unnamed.ProductDetailCollectRunnable;
import unnamed.ProductDetailGallerySelectListener;
import unnamed.ProductDetailTouchListener;
import unnamed.ProductDetailBannerRunnable;
import unnamed.ProductDetailUpdateHandler;
import unnamed.ProductDetailDotHandler;
import unnamed.ProductDetailGalleryHandler;
import unnamed.ProductDetailBackListener;
import unnamed.TelClickListener;
import unnamed.ProductDetailShareListener;
import unnamed.ProductDetailFavoriteListener;
import unnamed.ProductDetailShopListener;
import unnamed.PagerImageAdapter;
import unnamed.ProductDetailInfo;
import unnamed.ShopCartGroup;
import unnamed.CartItem;
import unnamed.ResultCallback;
import unnamed.AppUtils;

/**
 * 商品详情界面
 */
public class ProductDetailActivity extends Activity implements ResultCallback {
	/** 上下文变量 */
	public Context context; // 当前上下文
	ImageView backView; // 返回键
	TextView telView; // 电话
	TextView enterShopView; // 进店
	TextView shareView; // 分享
	TextView collectView; // 收藏
	TextView buyNowView; // 立即购买
	TextView addCarView; // 加入购物车
	TextView detailView; // 商品详情
	/**
	 * The loading view goes here; showError clears contentLayout instead.
	 */
	public ScrollView headLine; // 有网络的话显示该内容，没有网络则隐藏
	// 内容布局
	public LinearLayout contentLayout;
	// 商品
	public CartItem selectedGoods;
	// 详情数据
	public ProductDetailInfo product;
	// productmodel
	public TextView productNameView; // 商品名称
	public TextView productPriceView; // 商品价格
	public TextView shopNameView; // 所属商铺
	public TextView mainAddressView; // 商铺地址
	// Gallery view
	public GalleryView gallery; // 滚屏
	public ImageView[] indicators; // 指示点
	private Thread bannerThread; // 轮播线程，onDestroy 时中断
	/**
	 * Set from the number of image URLs in setupGallery.
	 */
	public int imageCount; // 图片数量
	private int selectedIndex; // 选中下标
	/**
	 * Private, so other classes reach these timing values only through the static setters and
	 * getters below.
	 */
	private int checkTime; // 检查时间
	private int releaseTime; // 松开时间
	public EditText numberInput; // 商品数量
	ArrayList<CartItem> items = new ArrayList<CartItem>();
	private boolean released = false; // 是否已松开
	/**
	 * Static, so the value is shared by every ProductDetailActivity instance.
	 */
	private static boolean enabled = true; // 是否可编辑
	/**
	 * Read from the "isShow" intent extra in onCreate.
	 */
	int showFlag = 0; // 是否显示进入店铺按钮
	/**
	 * Gets what = errorid and obj = msg from postResult, or what -1 from onError.
	 */
	Handler errorHandler = new ProductDetailToastHandler(this);
	/**
	 * Gets 0 after a successful detail parse and 3 when the server reports an error.
	 */
	Handler infoHandler = new ProductDetailUpdateHandler(this);
	public Handler dotHandler = new ProductDetailDotHandler(this);
	private Handler galleryHandler = new ProductDetailGalleryHandler(this);

	/**
	 * 加载商品详情数据
	 * 
	 * @param id
	 *            商品id
	 */
	private void loadDetail(int id) {
		Handler handler = new Handler();
		// Posting to a Handler created on the main thread defers the load until after onCreate has
		// returned.
		handler.post(new ProductDetailLoadByIdRunnable(this, id));
	}

	public static void showGallery(ProductDetailActivity activity) {
		activity.setupGallery();
	}

	public static void setSelectedIndex(ProductDetailActivity activity,
			int index) {
		activity.selectedIndex = index;
	}

	public static void addProductToCart(ProductDetailActivity activity,
			String number) {
		activity.addToCart(number);
	}

	public static void setReleased(ProductDetailActivity activity,
			boolean released) {
		activity.released = released;
	}

	public static void setEnabled(boolean value) {
		// Changes the static flag for all instances at once.
		enabled = value;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static int getSelectedIndex(ProductDetailActivity activity) {
		return activity.selectedIndex;
	}

	public static void collectProduct(ProductDetailActivity activity, int productId) {
		activity.collectProduct(productId);
	}

	public static Handler getGalleryHandler(ProductDetailActivity activity) {
		return activity.galleryHandler;
	}

	public static void setReleaseTime(ProductDetailActivity activity, int time) {
		activity.releaseTime = time;
	}

	public static void setCheckTime(ProductDetailActivity activity, int time) {
		activity.checkTime = time;
	}

	public static boolean isReleased(ProductDetailActivity activity) {
		return activity.released;
	}

	public static int getCheckTime(ProductDetailActivity activity) {
		return activity.checkTime;
	}

	public static int getReleaseTime(ProductDetailActivity activity) {
		return activity.releaseTime;
	}

	/**
	 * 初始化图片轮播控件
	 */
	private void setupGallery() {
		// Needs product to be parsed already; calling this before parseDetail has set it throws a
		// NullPointerException.
		imageCount = product.getImageUrls().length;
		// 设置广告条图片资源的adapter
		gallery.setAdapter(new PagerImageAdapter(context, product
				.getImageUrls()));
		// 添加listener
		gallery.setOnItemSelectedListener(new ProductDetailGallerySelectListener(
				this));
		gallery.setOnTouchListener(new ProductDetailTouchListener(this));
		// 开启线程
		bannerThread = new Thread(new ProductDetailBannerRunnable(this));
		// Kept in bannerThread so onDestroy can interrupt it.
		bannerThread.start();
	}

	/**
	 * 收藏商品
	 * 
	 * @param productId
	 *            商品id
	 */
	private void collectProduct(int productId) {
		Handler handler = new Handler();
		// The collect request runs from a posted runnable that is given this activity and the
		// product id.
		handler.post(new ProductDetailCollectRunnable(this,productId));
	}

	/**
	 * 设置购物车
	 * 
	 * @param number
	 *            数量
	 */
	private void addToCart(String number) {
		// Example: the cart holds shop 5 with product 9 at count "1". Adding product 9 of shop 5
		// with number "2" sets that count to "3.0" and marks the group selected. Adding product 12
		// of shop 5 appends selectedGoods with count "2".
		boolean isGroupExist = false;
		boolean isProductExist = false;
		ArrayList<CartItem> products = null;
		// Scans the global cart groups for the one with this product's shop id; the break below
		// means at most one group is changed.
		int groupSize = AppUtils.cartGroups.size();
		for (int i = 0; i < groupSize; i++) {
			ShopCartGroup group = (ShopCartGroup) AppUtils.cartGroups.get(i);
			if (group.getShopId() == product.getShopId()) {
				group.setSelected(1);
				isGroupExist = true;
				products = group.getProducts();
				for (int j = 0, len = products.size(); j < len; j++) {
					// Products in the group are matched by id, and the first match wins.
					if (products.get(j).getId() == selectedGoods.getId()) {
						isProductExist = true;
						// 存在时增加商品数量
						if (products.get(j).getNumber() != null) {
							// Counts are summed as doubles and stored back as text, so "2" plus
							// "3" becomes "5.0". Both strings must parse as numbers, or
							// NumberFormatException escapes this method.
							double count = Double.parseDouble(number)
									+ Double.parseDouble(products.get(j).getNumber());
							products.get(j).setSelected(0);
							products.get(j).setNumber(String.valueOf(count));
						} else {
							products.get(j).setSelected(0);
							// A null stored count is replaced by number as given.
							products.get(j).setNumber(number);
						}
						break;
					}
				}
				break;
			}
		}
		// 购物车为空
		if (groupSize == 0) {
			ArrayList<CartItem> newproducts = new ArrayList<CartItem>();
			selectedGoods.setNumber(number);
			selectedGoods.setSelected(0);
			newproducts.add(selectedGoods); // 添加商品
			ShopCartGroup group = new ShopCartGroup(product.getShopId(),
					product.getShopName(), newproducts);
			group.setDiscount(AppUtils.currentUser.getDiscount());
			group.setSelected(1);
			AppUtils.cartGroups.add(group);
		}
		// 组不存在
		else if (!isGroupExist) {
			ArrayList<CartItem> newproducts = new ArrayList<CartItem>();
			selectedGoods.setNumber(number);
			selectedGoods.setSelected(0);
			newproducts.add(selectedGoods); // 添加商品
			ShopCartGroup group = new ShopCartGroup(product.getShopId(),
					product.getShopName(), newproducts);
			group.setSelected(1);
			AppUtils.cartGroups.add(group);
		}
		// 组存在但商品不存在（组内已有其他商品时）
		else if (!isProductExist && !products.isEmpty()) {
			selectedGoods.setNumber(number);
			selectedGoods.setSelected(0);
			products.add(selectedGoods);
		}
	}

	/**
	 * 设置点击事件监听器
	 */
	private void bindListeners() {
		// 返回键
		backView.setOnClickListener(new ProductDetailBackListener(this));
		// 电话事件监听器
		telView.setOnClickListener(new TelClickListener(this));
		// 分享事件监听器
		shareView.setOnClickListener(new ProductDetailShareListener(this));
		// 收藏事件监听器
		collectView.setOnClickListener(new ProductDetailFavoriteListener(this));
		// 进店事件监听器
		enterShopView.setOnClickListener(new ProductDetailShopListener(this));
		// 立即购买事件监听器
		buyNowView.setOnClickListener(new ProductDetailBuyClickListener(this));
		// 加入购物车事件监听器
		addCarView.setOnClickListener(new ProductDetailAddToCartListener(this));
		// 商品详情监听器
		detailView.setOnClickListener(new ProductDetailPropertyClickListener(
				this));
	}

	/**
	 * 加载详情信息
	 * 
	 * @param info
	 *            数据
	 */
	private void parseDetail(String info) {
		try {
			JSONObject jo = new JSONObject(info);
			int error = jo.getInt("errorid");
			// Only errorid 0 builds a new product; other values leave any previous product in
			// place and send 3.
			if (error == 0) {
				int id = jo.getInt("id"); // 编号
				int shopId = jo.getInt("sid"); // 编号
				String title = jo.getString("title"); // 产品
				String shopName = jo.getString("shop_name"); // 店铺名称
				String price = jo.getString("price"); // 价格
				String address = jo.getString("address"); // 店铺地址
				String mobile = jo.getString("mobile"); // 联系电话
				// logo must be an array. Each entry goes through String.valueOf, so entries that
				// are not strings still become text.
				JSONArray imageUrls = jo.getJSONArray("logo"); // 图片
				String[] images = new String[imageUrls.length()];
				for (int i = 0, len = imageUrls.length(); i < len; i++) {
					images[i] = String.valueOf(imageUrls.get(i));
				}
				product = new ProductDetailInfo();
				product.setId(id);
				product.setShopId(shopId);
				product.setTitle(title);
				product.setShopName(shopName);
				product.setPrice(price);
				product.setMainAddress(address);
				product.setMobile(mobile);
				product.setImageUrls(images);
				// product is fully set before the message is sent, so whatever handles message 0
				// sees complete data.
				infoHandler.sendEmptyMessage(0);
			} else {
				infoHandler.sendEmptyMessage(3);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			onError("请求失败！");
		}
	}

	/**
	 * 处理操作结果返回数据
	 * 
	 * @param jo
	 */
	private void postResult(String jo) {
		try {
			JSONObject obj = new JSONObject(jo);
			// 错误id
			int errorid = obj.getInt("errorid");
			String msg = obj.getString("msg");
			Message message = new Message();
			// errorid passes through unchanged as what, so 0 and any server error code both reach
			// errorHandler with the server message.
			message.what = errorid;
			message.obj = msg;
			errorHandler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
			// A missing errorid or msg throws here and becomes a what -1 message via onError.
			onError("请求失败！");
		}
	}

	/**
	 * 清空内容区域并显示提示信息
	 */
	private void showError(String info) {
		// The error replaces the inner content area rather than headLine.
		contentLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(context);
		// 使用without_info作为view的模板,该模板只有一个textview
		View withoutLayout = inflater.inflate(R.layout.without_info, null);
		// 获取该模板textview控件
		TextView show = (TextView) withoutLayout.findViewById(R.id.error);
		show.setText(info);
		LinearLayout.LayoutParams params = AppUtils.createLayoutParams();
		contentLayout.addView(withoutLayout, params);
	}

	@Override
	public void onResult(int statusCode, String result) {
		switch (statusCode) {
		// Detail reply, parsed into product.
		case 27:
			parseDetail(result);
			break;
		// Operation reply; any status code other than 27 and 28 is ignored.
		case 28:
			postResult(result);
			break;
		}
	}

	@Override
	public void onError(String errorMsg) {
		// Builds a what -1 message with the text as obj for errorHandler.
		errorHandler.obtainMessage(-1, errorMsg).sendToTarget();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bannerThread != null) {
			// Interrupts the carousel thread; bannerThread is still null when setupGallery never
			// ran.
			bannerThread.interrupt();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_product_detail);
		MyApplication.getInstance().addActivity(this);
		context = this;
		// 获取传递过来的商品对象
		selectedGoods = (CartItem) getIntent().getSerializableExtra("data");
		// Read before initViews, because initViews uses showFlag to choose the enter-shop button's
		// visibility.
		showFlag = getIntent().getIntExtra("isShow", 0);
		// 初始化UI
		initViews();
		// 设置监听器
		bindListeners();
		// 加载详情信息
		if (AppUtils.isNetworkAvailable(context)) {
			// 设置显示等待
			AppUtils.showLoading(context, headLine);
			// 加载详情信息
			loadDetail(selectedGoods.getId());
		} else {
			// No network: no request is made, and the content area shows only the error text.
			showError("暂无信息");
		}
	}

	/**
	 * 初始化UI
	 */
	private void initViews() {
		detailView = (TextView) findViewById(R.id.detail); // 商品详情按钮
		backView = (ImageView) findViewById(R.id.back); // 返回按钮
		headLine = (ScrollView) findViewById(R.id.head_line); // 头部是否显示等待图片
		contentLayout = (LinearLayout) findViewById(R.id.layout_content); // 内容内部的布局
		buyNowView = (TextView) findViewById(R.id.buy_now); // 立即购买
		addCarView = (TextView) findViewById(R.id.add_car); // 加入购物车
		collectView = (TextView) findViewById(R.id.product_collect); // 收藏按钮
		shareView = (TextView) findViewById(R.id.product_share); // 分享事件
		productNameView = (TextView) findViewById(R.id.product_name); // 商品的名称
		productPriceView = (TextView) findViewById(R.id.product_price); // 商品的价格
		shopNameView = (TextView) findViewById(R.id.shop_name); // 所属店铺
		mainAddressView = (TextView) findViewById(R.id.main_address); // 所属店铺地址
		// 服务电话
		telView = (TextView) findViewById(R.id.tel);
		// 进店按钮
		enterShopView = (TextView) findViewById(R.id.enter_shop);
		// Only value 1 hides the button; 0, the default, and any other value show it.
		if (showFlag == 1) {
			enterShopView.setVisibility(View.GONE);
		} else {
			enterShopView.setVisibility(View.VISIBLE);
		}
		// 数量输入框和图片轮播
		numberInput = (EditText) findViewById(R.id.num);
		gallery = (GalleryView) findViewById(R.id.view_pager);
	}

	/**
	 * 返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 结束当前Activity
			finish();
			// 设置转场动画
			overridePendingTransition(R.anim.new_push_left_in,
					R.anim.new_push_left_out);
		}
		// On back, the activity has already called finish with a slide animation; the key is still
		// passed to the default handling, whose result is returned.
		return super.onKeyDown(keyCode, event);
	}
}
