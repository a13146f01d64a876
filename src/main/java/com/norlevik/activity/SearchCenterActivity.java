/*
 * Runs a two-page search result screen: a ViewPager holding a product fragment and a shop
 * fragment, both built with the keyword from the launching intent, plus two tabs and a cursor
 * image under them. Focus on the search field can open a popup list of past searches. That list is
 * read from the private "search" shared preferences, and saveHistory adds new keywords there. The
 * static methods at the end forward to private fields and methods, so code outside the class, such
 * as the listener objects given this activity, can reach them.
 */
package com.norlevik.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

import unnamed.SearchCenterCloseListener;
import unnamed.SearchCenterFocusListener;
import unnamed.SearchCenterSubmitListener;
import unnamed.SearchCenterSuggestionClickListener;
import unnamed.SearchCenterPopupDismissListener;
import unnamed.SearchCenterTabClickListener;
import unnamed.SearchCenterPageChangeListener;
import unnamed.FragmentListAdapter;
import unnamed.AutoSearchAdapter;
import unnamed.ProductFragment;
import unnamed.ShopFragment;
import unnamed.AppUtils;
import unnamed.Label;

public class SearchCenterActivity extends FragmentActivity {
	View popupView;
	private ViewPager pager;
	/**
	 * Holds the fragments in tab order. Each one's index is the page number its tab listener is
	 * built with: 0 for products, 1 for shops.
	 */
	private ArrayList fragments;
	public TextView productTab;
	public TextView shopTab;
	private ImageView cursor;
	/**
	 * Pixel width of the collection_line bitmap, measured in initViews.
	 */
	private int cursorWidth;
	/**
	 * Left inset that centers the cursor under one half of the screen width; see initViews.
	 */
	private int cursorOffset = 0;
	Context context;
	ListView listView;
	/**
	 * Written only through setCurrentPage and read only through getCurrentPage. It starts at 0,
	 * matching pager.setCurrentItem(0).
	 */
	private int currentPage = 0;
	ImageView backButton;
	public LinearLayout topSearchLayout;
	private ImageView searchButton;
	public EditText searchText;
	SearchCenterActivity instance;
	/**
	 * Reloaded from preferences every time the popup is shown.
	 */
	public ArrayList<Label> historyList;
	public PopupWindow popupWindow;
	public ProductFragment productFragment;
	public ShopFragment shopFragment;
	public int selectedPage;

	/**
	 * Replaced in onCreate by the intent's "keyword" extra before any fragment reads it.
	 */
	String searchKeyword = "漏斗";

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.fragment_search_center);
		// context is assigned before initViews because the popup layout is inflated with it.
		// initViews must also run before initPager and bindListeners, which attach listeners to
		// the views it looks up.
		context = this;
		searchKeyword = getIntent().getStringExtra("keyword");
		instance = this;
		initViews();
		initPager();
		bindListeners();
	}
	/**
	 * 显示自动提示框
	 * @param view
	 */
	private void showHistoryPopup(View view) {
		// The popup is built on the first call only, with the search bar's width as measured then.
		// Later calls reuse it, so that width stays fixed.
		if(popupWindow == null) popupWindow = new PopupWindow(popupView,topSearchLayout.getWidth(),ViewGroup.LayoutParams.WRAP_CONTENT);
		historyList = loadHistory();
		// Each showing gets a new adapter over freshly loaded history, so entries saved since the
		// last showing appear.
		AutoSearchAdapter adapter = new AutoSearchAdapter(context,historyList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchCenterSuggestionClickListener(this));
		popupWindow.setOutsideTouchable(true);    
		popupWindow.setFocusable(true);   
        popupWindow.setTouchable(true);  
        // Fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);   
        popupWindow.setBackgroundDrawable(dw);   
        int[] arrayOfInt = new int[2];  
        view.getLocationOnScreen(arrayOfInt);  
        popupWindow.showAsDropDown(view);  
        popupWindow.update();  
		// Set again on every showing, replacing the listener from the previous call.
		popupWindow.setOnDismissListener(new SearchCenterPopupDismissListener(this));  
	}

	private void bindListeners() {
		backButton.setOnClickListener(new SearchCenterCloseListener(this));
		searchText.setOnFocusChangeListener(new SearchCenterFocusListener(this));
		searchButton.setOnClickListener(new SearchCenterSubmitListener(this));
	}

	private void initViews() {
		backButton = (ImageView)findViewById(R.id.back);
		topSearchLayout = (LinearLayout)findViewById(R.id.top_search);
		searchText = (EditText)findViewById(R.id.search_text);
		productTab = (TextView)findViewById(R.id.product);
		shopTab = (TextView)findViewById(R.id.shop);
		cursor = (ImageView)findViewById(R.id.cursor);
		searchButton = (ImageView)findViewById(R.id.search);
		popupView = View.inflate(context,R.layout.auto_search_view, null);
		listView = (ListView)popupView.findViewById(R.id.list_view);
		// Decodes the drawable only to read its pixel width.
		cursorWidth = BitmapFactory.decodeResource(getResources(),R.drawable.collection_line).getWidth();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int i = displayMetrics.widthPixels;
		// Centers the cursor in the first of two equal tabs. With a 1080 px screen and a 100 px
		// bitmap, (540 - 100) / 2 = 220 px from the left.
		cursorOffset = (i / 2 - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursor.setImageMatrix(matrix);
	}

	private void initPager() {
		pager = (ViewPager)findViewById(R.id.pager);
		fragments = new ArrayList<>();
		// Both fragments get the same keyword, and the add order fixes page 0 as products and page
		// 1 as shops.
		productFragment = ProductFragment.newInstance(searchKeyword);
		shopFragment = ShopFragment.newInstance(searchKeyword);
		fragments.add(productFragment);
		fragments.add(shopFragment);
		productTab.setOnClickListener(new SearchCenterTabClickListener(this,0));
		shopTab.setOnClickListener(new SearchCenterTabClickListener(this,1));
		pager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(),fragments));
		pager.setCurrentItem(0);
		// Registered after setCurrentItem(0), so that initial selection never reaches this
		// listener.
		pager.setOnPageChangeListener(new SearchCenterPageChangeListener(this));
	}
	/**
	 * Reads the comma-joined string stored under "history" and turns its pieces into a list with
	 * AppUtils.toList.
	 */
	private ArrayList loadHistory() {
		SharedPreferences preferences = context.getSharedPreferences("search", Context.MODE_PRIVATE);
		String history = preferences.getString("history", "");
		// Entries are stored newest first, each followed by a comma. split drops the trailing
		// empty piece; an empty stored value gives no entries.
		String[] temp = history.isEmpty() ? new String[0] : history.split(",");
		ArrayList list = AppUtils.toList(temp);
		return list;
	}

	/**
	 * Prepends the keyword and a comma unless it is already stored. An existing entry is not moved
	 * to the front: with "b,a," stored, saving "c" gives "c,b,a,", while saving "a" leaves the
	 * string unchanged.
	 */
	private void saveHistory(String paramString)
	{
		SharedPreferences sharedPreferences = context.getSharedPreferences("search", Context.MODE_PRIVATE);
		String history = sharedPreferences.getString("history", "");
		// Commas on both sides match whole entries only: with "ab," stored, "b" is saved.
		if(!(","+history).contains(","+paramString+",")){
			StringBuilder sb = new StringBuilder(history);
			sb.insert(0,paramString+",");
			// commit writes synchronously and returns only after the preferences are stored.
			sharedPreferences.edit().putString("history",sb.toString()).commit();
		}
	}

	/**
	 * Each static accessor below just forwards to the given instance, giving outside code access
	 * to private state.
	 */
	public static int getCurrentPage(SearchCenterActivity searchCenterActivity)
	{
		return searchCenterActivity.currentPage;
	}


	public static ImageView getCursor(SearchCenterActivity searchCenterActivity)
	{
		return searchCenterActivity.cursor;
	}


	public static int getCursorOffset(SearchCenterActivity SearchCenterActivity)
	{
		return SearchCenterActivity.cursorOffset;
	}


	public static int getCursorWidth(SearchCenterActivity SearchCenterActivity)
	{
		return SearchCenterActivity.cursorWidth;
	}



	public static ViewPager getPager(SearchCenterActivity searchCenterActivity)
	{
		return searchCenterActivity.pager;
	}


	public static void saveHistory(SearchCenterActivity searchCenterActivity,String paramString)
	{
		searchCenterActivity.saveHistory(paramString);

	}


	public static void setCurrentPage(SearchCenterActivity searchCenterActivity,int paramInt)
	{

		searchCenterActivity.currentPage = paramInt;

	}


	public static void showHistoryPopup(SearchCenterActivity searchCenterActivity, View paramView)
	{
		searchCenterActivity.showHistoryPopup(paramView);
	}

}
