/*
 * Drives the home screen. onCreate keeps the application context, and onCreateView inflates the
 * layout, binds views and listeners, and builds the banner gallery with its dots and auto-scroll
 * thread. It then either shows a spinner and starts a product load or posts message 4. Loaders
 * report back through onResult, whose action type picks a parser; each parser fills a shared
 * AppUtils list and signals the matching handler, which updates the screen. The three filter
 * popups reuse one inflated provinceView, and reaching the list's end with the scroll settled asks
 * listHandler for more.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.norlevik.activity.MainActivity;
import com.norlevik.m.hcsc.R;
import com.norlevik.view.GalleryView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements
		AbsListView.OnScrollListener, ResultCallback {

	/**
	 * Static, so one flag is shared by every instance of this fragment.
	 */
	static boolean autoScroll = true;

	/**
	 * Application context set in onCreate and used to inflate views and build adapters, so it must
	 * be set before onCreateView runs.
	 */
	Context context;
	View rootView;
	TextView barcodeScanText, introduceText, shoppingCartText, messageText;
	ImageView pane1, pane2, pane3, pane4, pane5, pane6, pane7,
			homeSearchIcon;
	GalleryView galleryView;
	Thread autoScrollThread;
	private final int pageSize = 3;
	/**
	 * bannerCount is the number of banner images and therefore of dots; selectedDot is the dot
	 * index DotHandler last marked.
	 */
	int bannerCount, selectedDot;
	/**
	 * total takes the count field of the latest successful product response; page starts at 1.
	 */
	int total, page = 1;
	/**
	 * Backing list of CartItem rows for the home list; showFirstProducts replaces its contents and
	 * appendProducts adds to them.
	 */
	ArrayList products = new ArrayList();
	/**
	 * totalCount is set by appendProducts to the size of products and compared against that size
	 * in onScrollStateChanged.
	 */
	int totalCount, touchUpTime, checkTime;
	LinearLayout.LayoutParams dotLayoutParams;
	HomeProductListAdapter listAdapter;
	LinearLayout headLineLayout;
	View loadMoreView;
	TextView loadMoreText;
	ProgressBar loadProgress;
	ListView listView;
	/**
	 * One ImageView per banner image, built by initDots; DotHandler does nothing while this is
	 * still null.
	 */
	ImageView[] dotViews;
	boolean touchReleased = false;
	DataLoader dataLoader = new DataLoader();
	/**
	 * Set by onScroll when the last row is visible and cleared by onScrollStateChanged once it has
	 * acted on it.
	 */
	private boolean reachedEnd;

	// 地址，二级选项
	Button areaButton, typeButton, popularityButton;
	public Handler dotHandler = new DotHandler(this);
	PopupWindow provincePopup, typePopup, popularityPopup;
	Handler bannerHandler = new BannerScrollHandler(this);
	Handler listHandler = new ProductHandler(this);
	View provinceView, searchView;
	Handler provinceHandler = new HomeProvinceHandler(this);
	ProvinceListAdapter provinceAdapter;

	Handler typeHandler = new HomeTypeHandler(this);
	ProductTypeListAdapter typeAdapter;
	PopularityAdapter popularityAdapter;
	AdapterView.OnItemClickListener itemClickListener = new ProductItemClickListener(this);

	/**
	 * Must run first in onCreateView, since every later setup step reads the fields assigned here;
	 * the load-more footer, province list and search layouts are inflated detached rather than
	 * found in rootView.
	 */
	private void bindViews() {
		introduceText = (TextView) rootView.findViewById(R.id.introduce);
		shoppingCartText = (TextView) rootView.findViewById(R.id.shopping_car);
		barcodeScanText = (TextView) rootView.findViewById(R.id.barcode_scan);
		messageText = (TextView) rootView.findViewById(R.id.message);
		homeSearchIcon = (ImageView) rootView.findViewById(R.id.home_search);

		headLineLayout = (LinearLayout) rootView.findViewById(R.id.head_line);
		loadMoreView = View.inflate(context, R.layout.load, null);
		loadMoreText = (TextView) loadMoreView
				.findViewById(R.id.loadmore_text);
		loadProgress = (ProgressBar) loadMoreView
				.findViewById(R.id.progressBar2);
		listView = (ListView) rootView.findViewById(R.id.list_view);

		provinceView = View.inflate(context, R.layout.select_province_layout,
				null);
		searchView = View.inflate(context, R.layout.home_search_layout, null);

		areaButton = (Button) rootView.findViewById(R.id.area);
		typeButton = (Button) rootView.findViewById(R.id.type);
		popularityButton = (Button) rootView.findViewById(R.id.popularity);
		pane1 = (ImageView) rootView.findViewById(R.id.pane1);
		pane2 = (ImageView) rootView.findViewById(R.id.pane2);
		pane3 = (ImageView) rootView.findViewById(R.id.pane3);
		pane4 = (ImageView) rootView.findViewById(R.id.pane4);
		pane5 = (ImageView) rootView.findViewById(R.id.pane5);
		pane6 = (ImageView) rootView.findViewById(R.id.pane6);
		pane7 = (ImageView) rootView.findViewById(R.id.pane7);
	}

	/**
	 * Needs bindViews to have run; the remaining panes get their listeners in onActivityCreated
	 * because those need the activity's TabHost.
	 */
	private void bindListeners() {
		areaButton.setOnClickListener(new HomeProvinceClickListener(this));
		typeButton.setOnClickListener(new HomeTypeClickListener(this));
		popularityButton.setOnClickListener(new HomePopularityClickListener(this));
		homeSearchIcon.setOnClickListener(new SearchClickListener(this));
		barcodeScanText.setOnClickListener(new ScanClickListener(this));
		shoppingCartText.setOnClickListener(new OpenCartListener(this));
		messageText.setOnClickListener(new OpenLeaveMessageListener(this));
		introduceText.setOnClickListener(new OpenPlatformIntroListener(this));
		pane5.setOnClickListener(new OpenLeaveMessageTabListener(this));
	}

	/**
	 * 显示加载进度条
	 */
	private void showLoading() {
		// Clearing first makes the spinner replace whatever the header area held, such as an
		// earlier error view.
		headLineLayout.removeAllViews();
		RelativeLayout relativeLayout = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.load_progressbar, null);
		headLineLayout.addView(relativeLayout);
	}

	/**
	 * 初始化pageview组建
	 */
	private void initGallery() {
		// The pager's adapter and initDots both take their size from ScreenMetrics.bannerImages,
		// so page i lines up with dotViews[i].
		galleryView = (GalleryView) rootView.findViewById(R.id.view_pager);
		galleryView.setAdapter(new BannerPagerAdapter(context,
				ScreenMetrics.bannerImages));
		galleryView.setOnItemSelectedListener(new BannerSelectListener(
				this));
		galleryView.setOnTouchListener(new TouchIdleListener(this));
		// A new scroll thread is started each time the view is created, and interrupted when it
		// is destroyed.
		autoScrollThread = new Thread(new AutoScrollRunnable(this));
		autoScrollThread.start();
	}

	/**
	 * 加载数据
	 */
	final void loadProducts() {
		// A Handler created here posts to the current thread's queue, so the load runs on a later
		// pass and onCreateView can return first.
		new Handler().post(new HomeLoadProductsRunnable(this));
	}

	final void loadProvinces() {
		// Deferred the same way as loadProducts.
		new Handler().post(new HomeLoadProvincesRunnable(this));
	}

	final void loadTypes() {
		new Handler().post(new HomeLoadTypesRunnable(this));
	}

	private void initDots() {
		LinearLayout pointLinearLayout = (LinearLayout) rootView
				.findViewById(R.id.point_layout);
		// One dot per banner image; with no images the array is empty and no dots are added.
		bannerCount = ScreenMetrics.bannerImages.length;
		dotViews = new ImageView[bannerCount];
		for (int i = 0; i < bannerCount; i++) {
			dotViews[i] = new ImageView(context);
			dotViews[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// Dot 0 starts with dotoff, the image DotHandler gives the selected page.
			if (i == 0) {
				dotViews[i].setImageResource(R.drawable.dotoff);
			} else {
				dotViews[i].setImageResource(R.drawable.doton);
			}
			// Params are requested anew for every dot, so after the loop the field holds the last
			// dot's.
			dotLayoutParams = AppUtils.createDotParams();
			dotLayoutParams.leftMargin = 8;
			dotLayoutParams.gravity = Gravity.CENTER;
			pointLinearLayout.addView(dotViews[i], dotLayoutParams);
		}
	}

	/**
	 * Copies at most the first three entries of AppUtils.productList into products: with 5 fetched
	 * items totalItems stays 3, with 2 it drops to 2, and with 0 products ends empty.
	 */
	final void showFirstProducts() {
		int size = AppUtils.productList.size();
		int totalItems = 3;
		if (size < 3) {
			totalItems = size;
		}
		products.clear();
		for (int i = 0; i < totalItems; i++) {
			products.add((CartItem) AppUtils.productList.get(i));
		}
	}

	/**
	 * Appends productList, which holds the page that arrived last; totalCount ends equal to
	 * products.size().
	 */
	final void appendProducts() {
		totalCount = listAdapter.getCount();
		int arrSize = AppUtils.productList.size();
		for (int i = 0; i < arrSize; i++) {
			products.add((CartItem) AppUtils.productList.get(i));
		}
		// E.g. 3 rows already held and a page of 10 arriving leaves products and totalCount both
		// at 13.
		totalCount = products.size();
	}

	/**
	 * errorid 0 fills productList with this page and posts message 0; any other errorid, or
	 * malformed JSON, posts 3.
	 */
	private void parseProducts(String jsonData) {
		JSONObject obj;
		try {
			obj = new JSONObject(jsonData);
			if (obj.getInt("errorid") == 0) {
				// productList is cleared only on success, so a response with a nonzero errorid
				// leaves the previous page in place.
				total = obj.getInt("count");
				AppUtils.productList.clear();
				JSONArray array = obj.getJSONArray("list");
				int len = array.length();
				for (int i = 0; i < len; i++) {
					JSONObject subObj = array.getJSONObject(i);
					// Each entry needs integer id and sell fields; a missing one throws
					// JSONException, which abandons the rest of the page and posts 3 after earlier
					// entries were already added.
					int id = subObj.getInt("id");
					String subject = AppUtils.getJsonString(subObj, "title");
					String image = AppUtils.getJsonString(subObj, "logo");
					String price = AppUtils.getJsonString(subObj, "price");
					int number = subObj.getInt("sell");
					CartItem item = new CartItem(id, subject, image, price,
							number);
					AppUtils.productList.add(item);
				}
				listHandler.sendEmptyMessage(0);
			} else {
				listHandler.sendEmptyMessage(3);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listHandler.sendEmptyMessage(3);
		}
	}

	/**
	 * Replaces AppUtils.provinceList with the response's list and posts 0 to provinceHandler, or
	 * posts 1 when errorid is nonzero; malformed JSON is only printed, so no message is sent and
	 * the list may be left partly filled.
	 */
	private void parseProvinces(String jsonData) {
		JSONObject obj;
		try {
			obj = new JSONObject(jsonData);
			int errorid = obj.getInt("errorid");
			if (errorid == 0) {
				AppUtils.provinceList.clear();
				JSONArray pArray = obj.getJSONArray("list");
				int len = pArray.length();
				for (int i = 0; i < len; i++) {
					JSONObject pObj = pArray.getJSONObject(i);
					int id = pObj.getInt("id");
					String name = AppUtils.getJsonString(pObj, "name");
					Province item = new Province(id,
							name);
					AppUtils.provinceList.add(item);
				}
				provinceHandler.sendEmptyMessage(0);
			} else {
				provinceHandler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same shape as parseProvinces for AppUtils.categoryList, reading pid and title per entry and
	 * signalling typeHandler with 0 or 1.
	 */
	private void parseTypes(String jsonData) {
		JSONObject obj;
		try {
			obj = new JSONObject(jsonData);
			int errorid = obj.getInt("errorid");
			if (errorid == 0) {
				AppUtils.categoryList.clear();
				JSONArray pArray = obj.getJSONArray("list");
				int len = pArray.length();
				for (int i = 0; i < len; i++) {
					JSONObject pObj = pArray.getJSONObject(i);
					int pid = pObj.getInt("pid");
					String title = AppUtils.getJsonString(pObj, "title");
					ProductCategory item = new ProductCategory(pid, title);
					AppUtils.categoryList.add(item);
				}
				typeHandler.sendEmptyMessage(0);
			} else {
				typeHandler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Like showLoading, replaces the header area's contents, here with the without_info layout
	 * showing errorString.
	 */
	private void showError(String errorString) {
		headLineLayout.removeAllViews();
		View errorView = LayoutInflater.from(context).inflate(
				R.layout.without_info, null);
		TextView text = (TextView) errorView.findViewById(R.id.error);
		text.setText(errorString);
		LinearLayout.LayoutParams parm = AppUtils.createLayoutParams();
		headLineLayout.addView(errorView, parm);
	}

	/**
	 * Static entry point so code holding only a fragment reference can reach the private
	 * showError.
	 */
	static void callShowError(HomeFragment fragment, String message) {
		fragment.showError(message);
	}

	/**
	 * 显示省市
	 * 
	 * @param view
	 */
	public void showProvincePopup(View view) {
		// The window is built once at a third of the screen width and reused; the adapter below is
		// rebuilt on every call from the current AppUtils.provinceList.
		if (provincePopup == null) {
			provincePopup = new PopupWindow(provinceView, ScreenMetrics.screenWidth / 3,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		provinceAdapter = new ProvinceListAdapter(context, AppUtils.provinceList);
		// This ListView sits inside provinceView, which the type and popularity popups also use,
		// so whichever popup opened last decides what it lists.
		ListView lv = (ListView) provinceView.findViewById(R.id.list_view);
		lv.setAdapter(provinceAdapter);
		provincePopup.setOutsideTouchable(true);
		provincePopup.setFocusable(true);
		provincePopup.setTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		provincePopup.setBackgroundDrawable(dw);
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// Anchors the popup below the clicked view; the dismiss listener is set again on each
		// call.
		provincePopup.showAsDropDown(view);
		provincePopup.update();
		provincePopup.setOnDismissListener(new HomeProvincePopupDismissListener(this));
	}

	/**
	 * Same pattern as showProvincePopup with its own PopupWindow over the shared provinceView,
	 * listing AppUtils.categoryList.
	 */
	public void showTypePopup(View view) {
		if (typePopup == null) {
			typePopup = new PopupWindow(provinceView, ScreenMetrics.screenWidth / 3,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		typeAdapter = new ProductTypeListAdapter(context,
				AppUtils.categoryList);
		ListView lv = (ListView) provinceView.findViewById(R.id.list_view);
		lv.setAdapter(typeAdapter);
		typePopup.setOutsideTouchable(true);
		typePopup.setFocusable(true);
		typePopup.setTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		typePopup.setBackgroundDrawable(dw);
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		typePopup.showAsDropDown(view);
		typePopup.update();
		typePopup.setOnDismissListener(new HomeTypePopupDismissListener(this));
	}

	/**
	 * Same pattern again, listing AppUtils.sortOptions in the shared provinceView.
	 */
	public void showPopularityPopup(View view) {
		if (popularityPopup == null) {
			popularityPopup = new PopupWindow(provinceView,
					ScreenMetrics.screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// Sort options are built on the first open and kept in AppUtils.sortOptions for later
		// opens.
		if (AppUtils.sortOptions.size() == 0) {
			AppUtils.initSortOptions(context);
		}
		popularityAdapter = new PopularityAdapter(context,
				AppUtils.sortOptions);
		ListView lv = (ListView) provinceView.findViewById(R.id.list_view);
		lv.setAdapter(popularityAdapter);
		popularityPopup.setOutsideTouchable(true);
		popularityPopup.setFocusable(true);
		popularityPopup.setTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		popularityPopup.setBackgroundDrawable(dw);
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		popularityPopup.showAsDropDown(view);
		popularityPopup.update();
		popularityPopup.setOnDismissListener(new HomePopularityPopupDismissListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		rootView = inflater.inflate(R.layout.activity_home, container, false);
		// Order matters: bindViews fills the fields that initDots, initGallery and bindListeners
		// read.
		bindViews();
		initDots();
		initGallery();
		bindListeners();
		// Offline, message 4 goes to listHandler and no load is started.
		if (AppUtils.isNetworkAvailable(context)) {
			showLoading();
			loadProducts();
		} else {
			listHandler.sendEmptyMessage(4);
		}
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any request code is accepted; on RESULT_OK the result extra is shown in a
		// BarcodeResultFragment added over realtabcontent and put on the back stack so Back
		// removes it.
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == Activity.RESULT_OK) {
			Bundle bundle = intent.getExtras();
			String scanResult = bundle.getString("result");
			Bitmap bitmap = (Bitmap) intent.getParcelableExtra("bitmap");
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			BarcodeResultFragment barcodeResultFragment = new BarcodeResultFragment();
			Bundle barcodeResultBundle = new Bundle();
			barcodeResultBundle.putString("result", scanResult);
			barcodeResultFragment.setArguments(barcodeResultBundle);
			ft.add(R.id.realtabcontent, barcodeResultFragment);
			ft.addToBackStack((String) null);
			ft.commit();
			ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The fragment lifecycle calls this before onCreateView, which relies on context being set
		// here.
		super.onCreate(savedInstanceState);
		Activity activity = getActivity();
		Context appContext = activity.getApplicationContext();
		context = appContext;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Wires the remaining panes to switch tabs through the host's TabHost, found under
		// android.R.id.tabhost; the cast requires the host to be MainActivity.
		super.onActivityCreated(savedInstanceState);
		MainActivity mainActivity = (MainActivity) getActivity();
		TabHost tab = (TabHost) mainActivity.findViewById(android.R.id.tabhost);
		pane1.setOnClickListener(new TabProductAllListener(this, tab));
		pane2.setOnClickListener(new TabProductCategoryOneListener(this, tab));
		pane3.setOnClickListener(new TabShopListener(this, tab));
		pane4.setOnClickListener(new TabNewsListener(this, tab));
		pane6.setOnClickListener(new TabProductFourListener(this, tab));
		pane7.setOnClickListener(new TabProductCategoryOneAltListener(this, tab));
	}

	@Override
	public void onResult(int actionType, String result) {
		// Action types 1, 2 and 3 pick the products, provinces or types parser; any other type is
		// ignored.
		if (actionType == 1) {
			parseProducts(result);
		} else if (actionType == 2) {
			parseProvinces(result);
		} else if (actionType == 3) {
			parseTypes(result);
		}
	}

	@Override
	public void onError(String error) {
		// Packs the error text under the key error in the message data and sends it to listHandler
		// as what 2.
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("error", error);
		msg.setData(bundle);
		msg.what = 2;
		listHandler.sendMessage(msg);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		autoScrollThread.interrupt();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The shared list is emptied here to keep a later instance from showing old items.
		AppUtils.productList.clear();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// True when the last visible row is the last item, e.g. first 7 plus 3 visible equals 10
		// total; an empty list with total 0 never counts.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount > 0) {
			reachedEnd = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Acts only once scrolling stops after the end was reached: with fewer products than
		// totalCount it shows the footer and sends message 1, otherwise it hides the spinner and
		// shows the all-products text. Clearing reachedEnd keeps one arrival from triggering
		// twice.
		if (reachedEnd && scrollState == SCROLL_STATE_IDLE) {
			if (products.size() < totalCount) {
				loadMoreView.setVisibility(View.VISIBLE);
				listHandler.sendEmptyMessage(1);
			} else {
				loadProgress.setVisibility(View.INVISIBLE);
				loadMoreText.setText("所有产品都在这里！");
			}
			reachedEnd = false;
		}
	}
}
