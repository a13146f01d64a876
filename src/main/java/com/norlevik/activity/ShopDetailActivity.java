/*
 * Shows one shop. It has a four-page ViewPager (all products, base info, company news, contact)
 * built for the "sid" extra, tab labels, and a cursor image placed under the first tab. It also
 * has a logo view, a button that opens a drop-down of product categories, and a button that sends
 * a collect request. Requests go through ApiTask with this activity as ResultCallback. onResult
 * routes each reply by its code to a parser, and each parser posts to its own handler. Loading
 * starts from a ShopDetailLoadTask posted in onCreate. The static methods forward to private state
 * and requests, so outside code such as the listeners built here can use them.
 */
package com.norlevik.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.application.MyApplication;
import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ShopDetailCollectCallback;
import unnamed.ShopDetailChildClickListener;
import unnamed.ShopDetailToastHandler;
import unnamed.ShopDetailCategoryHandler;
import unnamed.ShopDetailLogoHandler;
import unnamed.ShopDetailLoadTask;
import unnamed.ShopDetailCloseListener;
import unnamed.ShopDetailTypeClickListener;
import unnamed.ShopDetailCollectClickListener;
import unnamed.ShopDetailGroupClickListener;
import unnamed.ShopDetailTabClickListener;
import unnamed.ShopDetailPageChangeListener;
import unnamed.FragmentListAdapter;
import unnamed.ShopDetailCategoryAdapter;
import unnamed.ProductCategory;
import unnamed.NamedList;
import unnamed.ResultCallback;
import unnamed.AllProductFragment;
import unnamed.BaseInfoFragment;
import unnamed.CompanyNewsFragment;
import unnamed.ContactFragment;
import unnamed.AppUtils;
import unnamed.ApiTask;
import unnamed.ApiRequest;
import unnamed.ShopLoader;
import unnamed.NavigatorInitCallback;

public class ShopDetailActivity extends FragmentActivity implements ResultCallback {

	public Context context;
	/**
	 * Inflated once in initViews. The category popup is built around whichever view is passed to
	 * showClassifyPopup.
	 */
	public View classifyView;

	public TextView allProductTab;
	public TextView baseInfoTab;
	public TextView companyNewsTab;
	public TextView contactWayTab;

	private ViewPager pager;
	private ImageView cursor;
	private int cursorWidth;
	/**
	 * Left inset that centers the cursor within a quarter of the screen width.
	 */
	private int cursorOffset;

	ImageView backButton;
	TextView typeButton;
	TextView collectButton;
	public PopupWindow classifyPopup;
	public AllProductFragment productFragment;
	BaseInfoFragment baseInfoFragment;
	CompanyNewsFragment companyNewsFragment;
	ContactFragment contactFragment;
	public ProgressBar progressBar;

	private ArrayList fragments;
	/**
	 * Written only through setCollected.
	 */
	private boolean collected = false;
	public ImageView shopLogo;
	private ShopLoader loader;
	private int currentPage = 0;

	private NavigatorInitCallback callback = new ShopDetailCollectCallback(this);

	/**
	 * Each handler is fed by one parser: toastHandler by parseCollectResult, categoryHandler by
	 * parseCategories, shopInfoHandler by parseShopInfo.
	 */
	Handler toastHandler = new ShopDetailToastHandler(this);
	Handler categoryHandler = new ShopDetailCategoryHandler(this);
	Handler shopInfoHandler = new ShopDetailLogoHandler(this);
	/**
	 * 0 when the intent has no "sid" extra.
	 */
	public int shopId ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_shop_detail);
		MyApplication.getInstance().addActivity(this);
		context = this;
		shopId = getIntent().getIntExtra("sid",0);
		// initViews must run first. It sets the views that bindListeners and initPager attach
		// listeners to, and it inflates classifyView with context, which is assigned just above.
		initViews();
		bindListeners();
		initPager();
		Handler handler = new Handler();
		// Posting through a Handler made on this thread queues the task to run after onCreate
		// returns, not inside it.
		handler.post(new ShopDetailLoadTask(this));
	}

	private void bindListeners() {
		backButton.setOnClickListener(new ShopDetailCloseListener(this));
		typeButton.setOnClickListener(new ShopDetailTypeClickListener(this));
		collectButton.setOnClickListener(new ShopDetailCollectClickListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The loader is cancelled only while it is loading, and the field is then cleared.
		if(loader != null && loader.isLoading()) {
			loader.cancel();
			loader = null;
		}
	}
	private void initViews() {
		backButton = (ImageView)findViewById(R.id.back);
		classifyView = View.inflate(context,R.layout.shop_detail_product_classify, null);
		progressBar = (ProgressBar)findViewById(R.id.progress);
		shopLogo = (ImageView)findViewById(R.id.shop_logo);
		allProductTab = (TextView)findViewById(R.id.all_product);
		baseInfoTab = (TextView)findViewById(R.id.base_info);
		companyNewsTab = (TextView)findViewById(R.id.company_news);
		contactWayTab = (TextView)findViewById(R.id.contact_way);
		typeButton = (TextView)findViewById(R.id.type);
		collectButton = (TextView)findViewById(R.id.collect);
		cursor = (ImageView)findViewById(R.id.cursor);
		cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.collection_line).getWidth();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int i = displayMetrics.widthPixels;
		// Four tabs share the width. On a 1080 px screen with a 100 px bitmap, (270 - 100) / 2 =
		// 85 px centers the cursor under the first tab.
		this.cursorOffset = (i / 4 - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0.0F);
		cursor.setImageMatrix(matrix);

	}

	private void requestCategories() {
		ApiRequest request = ApiRequest.productCategoryTree();
		// This activity is passed as the callback, so the reply is handled in onResult.
		new ApiTask(request,this);
	}
	/**
	 * Only codes 5, 29 and 24 are routed. Any other code is dropped without a message.
	 */
	public void onResult(int code, String result) {
		if (code == 5) {
			parseCategories(result);
		} else if (code == 29) {
			parseCollectResult(result);
		} else if (code == 24) {
			parseShopInfo(result);
		}
	}
	public void initPager() {
		pager = (ViewPager) findViewById(R.id.pager);
		fragments = new ArrayList<>();
		// All four fragments get the same shop id, and their add order fixes the page indices 0 to
		// 3 that the tab listeners below use.
		productFragment = AllProductFragment.newInstance(shopId);
		baseInfoFragment = BaseInfoFragment.newInstance(shopId);
		companyNewsFragment = CompanyNewsFragment.newInstance(shopId);
		contactFragment = ContactFragment.newInstance(shopId);
		fragments.add(productFragment);
		fragments.add(baseInfoFragment);
		fragments.add(companyNewsFragment);
		fragments.add(contactFragment);
		allProductTab.setOnClickListener(new ShopDetailTabClickListener(this,0));
		baseInfoTab.setOnClickListener(new ShopDetailTabClickListener(this,1));
		companyNewsTab.setOnClickListener(new ShopDetailTabClickListener(this,2));
		contactWayTab.setOnClickListener(new ShopDetailTabClickListener(this,3));
		pager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(),fragments));
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new ShopDetailPageChangeListener(this));
	}


	private void parseCategories(String str) {
		try {
			JSONObject json = new JSONObject(str);
			// errorid is read as a string here and compared with "0". A missing "msg" throws just
			// like a missing "errorid", so the reply is dropped before anything changes.
			String errorid = json.getString("errorid");
			String msg = json.getString("msg");
			if (errorid.equals("0")) {
				// The shared group list is cleared only on success, so a failed reply keeps the
				// previous groups. categoryHandler gets 5 after a full rebuild and -5 when errorid is
				// not "0".
				AppUtils.categoryGroups.clear();
				JSONArray array = json.getJSONArray("list");
				// Each top-level entry becomes one NamedList made of pid, title, and its nested
				// "list" of id/title pairs. An entry with an empty nested list yields a group with
				// no children.
				for (int i = 0, length = array.length(); i < length; i++) {
					JSONObject object = array.getJSONObject(i);
					int id = object.getInt("pid");
					String title = AppUtils.getJsonString(object, "title");

					JSONArray subList = object.getJSONArray("list");
					ArrayList products = new ArrayList();
					for (int j = 0; j < subList.length(); j++) {
						JSONObject product = subList.getJSONObject(j);
						int productId = product.getInt("id");
						String productTitle = AppUtils.getJsonString(product, "title");
						products.add(new ProductCategory(productId, productTitle));
					}
					AppUtils.categoryGroups.add(new NamedList(id, title,
							products));
				}
				categoryHandler.sendEmptyMessage(5);
			} else {
				categoryHandler.sendEmptyMessage(-5);
			}
		} catch (JSONException e) {
			// A missing key in the middle of the loop lands here after the clear. The groups
			// parsed so far are kept, and categoryHandler gets no message.
			e.printStackTrace();
		}
	}
	private void parseCollectResult(String result) {
		try {
			JSONObject json = new JSONObject(result);
			int errorid = json.getInt("errorid");
			String msg = json.getString("msg");
			Message message = new Message();
			// The handler receives errorid itself as what and msg as obj, so whatever code the
			// server returns, not just 0 or -1, reaches it.
			message.what = errorid;
			message.obj = msg;
			toastHandler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void parseShopInfo(String paramString) {
		try {
			JSONObject json = new JSONObject(paramString);
			// errorid is parsed as an int here. A value that is not numeric throws, and nothing is
			// sent.
			int errorid = json.getInt("errorid");
			String msg = AppUtils.getJsonString(json,"msg");
			Message message =new Message();
			Bundle bundle = new Bundle();
			bundle.putString("msg", msg);
			// Only on success does the bundle get "title" and "logo". Both keys are required, and
			// if one is missing no message is sent at all. A failure carries msg alone.
			if(errorid ==0){
				String title = json.getString("shopname");
				String logo = json.getString("logo");
				message.what = 0;
				bundle.putString("title",title);
				bundle.putString("logo",logo);
				message.setData(bundle);
				shopInfoHandler.sendMessage(message);
			}else{
				message.what = -1;
				message.setData(bundle);
				shopInfoHandler.sendMessage(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String s) {
	}

	/**
	 * 显示产品分类下拉框
	 * @param context
	 * @param view
	 */
	private void showClassifyPopup(Context context, View view) {
		// Created on the first call only, around that call's view and 50 px wider than typeButton;
		// later calls reuse that popup. The adapter and listeners below are set on the list inside
		// whichever view is passed each time.
		if(classifyPopup == null) classifyPopup = new PopupWindow(view,typeButton.getWidth()+50,ViewGroup.LayoutParams.WRAP_CONTENT);
		// Reads the shared AppUtils.categoryGroups that parseCategories fills, so the list shows
		// whatever it holds at opening time.
		ShopDetailCategoryAdapter adapter = new ShopDetailCategoryAdapter(context, AppUtils.categoryGroups);
		ExpandableListView listView = (ExpandableListView)view.findViewById(R.id.list_view);
		listView.setAdapter(adapter);
		listView.setGroupIndicator(null);
		int length = AppUtils.categoryGroups.size();
		// Every group is expanded up front. setGroupIndicator(null) above removes the arrow that
		// would mark that state.
		for(int i=0;i<length;i++){
			listView.expandGroup(i);
		}
		listView.setOnGroupClickListener(new ShopDetailGroupClickListener(this));
		listView.setOnChildClickListener(new ShopDetailChildClickListener(this));
		classifyPopup.setOutsideTouchable(true);
		classifyPopup.setFocusable(true);
		classifyPopup.setTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		classifyPopup.setBackgroundDrawable(dw);
		int[] arrayOfInt = new int[2];
		typeButton.getLocationOnScreen(arrayOfInt);
		// Anchored below typeButton whatever view was passed.
		classifyPopup.showAsDropDown(typeButton);
		classifyPopup.update();
	}

	public static int getCursorWidth(ShopDetailActivity shopDetailActivity) {
		return shopDetailActivity.cursorWidth;
	}


	public static ViewPager getPager(ShopDetailActivity shopDetailActivity)
	{
		return shopDetailActivity.pager;
	}


	public static void setCollected(ShopDetailActivity shopDetailActivity, boolean paramBoolean)
	{
		shopDetailActivity.collected = paramBoolean;
	}


	public static void setCurrentPage(ShopDetailActivity shopDetailActivity, int paramInt)
	{

		shopDetailActivity.currentPage = paramInt;

	}


	public static void showClassifyPopup(ShopDetailActivity shopDetailActivity, Context paramContext, View paramView)
	{
		shopDetailActivity.showClassifyPopup(paramContext,paramView);
	}

	public static ImageView getCursor(ShopDetailActivity shopDetailActivity) {
		return shopDetailActivity.cursor;
	}


	public static void requestShopInfo(ShopDetailActivity activity,int pid) {

		activity.requestShopInfo(pid);
	}

	private void requestShopInfo(int pid) {
		// The request is built from this activity's shopId.
		ApiRequest request = ApiRequest.shopDetails(shopId);
		new ApiTask(request, this);
	}


	public static void requestCollect(ShopDetailActivity activity)
	{
		activity.requestCollect();
	}

	private void requestCollect() {
		// Reads AppUtils.currentUser, so it must be set before this is called.
		ApiRequest request = ApiRequest.collectShop(AppUtils.currentUser.getId(),shopId);
		new ApiTask(request, this);
	}


	public static int getCursorOffset(ShopDetailActivity shopDetailActivity)
	{
		return shopDetailActivity.cursorOffset;
	}


	public static int getCurrentPage(ShopDetailActivity shopDetailActivity)
	{
		return shopDetailActivity.currentPage;
	}

	public static void requestCategories(ShopDetailActivity activity)
	{
		activity.requestCategories();
	}

	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
	{
		// Only the back key finishes the activity, with the slide animations set right after
		// finish(). super still receives every key.
		if(paramInt == KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}


}
