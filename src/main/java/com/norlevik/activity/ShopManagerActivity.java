/*
 * Builds a four-page tabbed screen for one shop: the shop id from the launching intent is passed
 * to four fragments, which a ViewPager shows in a fixed order. Each of the four text tabs gets a
 * click listener carrying its page index 0 to 3, matching the order of the fragment list, and the
 * pager gets a page-change listener holding this activity. A cursor image under the tabs starts at
 * an offset computed from the screen width. The static accessors let those listener classes read
 * the cursor, its width and offset, the pager and the current index, and update the index.
 * onCreate must run initViews before initPager and initListeners, since both use the views found
 * there.
 */
package com.norlevik.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

import unnamed.AllProductFragment;
import unnamed.BaseInfoFragment;
import unnamed.CompanyNewsFragment;
import unnamed.ContactWayFragment;
import unnamed.FragmentListAdapter;
import unnamed.ShopManagerBackClickListener;
import unnamed.ShopManagerPageChangeListener;
import unnamed.ShopManagerTabClickListener;

/**
 * 店铺管理
 */
public class ShopManagerActivity extends FragmentActivity  {
	Context context;
	AllProductFragment allProductFragment;
	BaseInfoFragment baseInfoFragment;
	CompanyNewsFragment companyNewsFragment;
	ContactWayFragment contactWayFragment;
	public TextView allProductTab, baseInfoTab, companyNewsTab, contactWayTab;
	ImageView backButton;
	/**
	 * Read from the "sid" extra, -1 when the intent lacks it; every fragment is created with this
	 * value.
	 */
	int shopId;
	
	/** 动画图片 */
	private ImageView cursor;
	/** 动画图片宽度 */
	private int cursorWidth;
	/**
	 * Horizontal gap that centers the cursor inside one quarter of the screen width, set once in
	 * initViews.
	 */
	private int cursorOffset = 0;
	/** ViewPager */
	private ViewPager pager;
	/** Fragment集合 */
	private ArrayList fragments;
	/**
	 * Page index last recorded through setCurrentIndex; it starts at 0 to match the page chosen in
	 * initPager.
	 */
	private int currentIndex = 0;

	/**
	 * These static accessors expose private state to the listener classes built in initPager and
	 * initListeners, which get only the activity.
	 */
	public static int getCursorOffset(ShopManagerActivity a) {
		return a.cursorOffset;
	}

	public static void setCurrentIndex(ShopManagerActivity a, int index) {
		a.currentIndex = index;
	}

	public static int getCursorWidth(ShopManagerActivity a) {
		return a.cursorWidth;
	}

	public static int getCurrentIndex(ShopManagerActivity a) {
		return a.currentIndex;
	}

	public static ImageView getCursor(ShopManagerActivity a) {
		return a.cursor;
	}

	public static ViewPager getPager(ShopManagerActivity a) {
		return a.pager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_shop_manager);
		context=this;
		// Must be read before initPager, which passes shopId to each fragment's newInstance.
		shopId=getIntent().getIntExtra("sid", -1);
		
		initViews();
		initPager();
		initListeners();
	}

	private void initViews() {
		backButton=(ImageView)findViewById(R.id.back);
		allProductTab = (TextView) findViewById(R.id.all_product);
		baseInfoTab = (TextView) findViewById(R.id.base_info);
		companyNewsTab = (TextView) findViewById(R.id.company_news);
		contactWayTab = (TextView) findViewById(R.id.contact_way);
		
		cursor = (ImageView) findViewById(R.id.cursor);
		// The bitmap is decoded only to measure its width in pixels, which feeds the offset below.
		cursorWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.collection_line).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		// 计算偏移量
		cursorOffset = (widthPixels / 4 - cursorWidth) / 2;
		// With integer division, a 1080-pixel screen and a 120-pixel cursor give (270 - 120) / 2 =
		// 75, so the cursor sits centered under the first tab; a cursor wider than a quarter of
		// the screen gives a negative offset.
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		// 设置动画初始位置
		cursor.setImageMatrix(matrix);
	}
	
	private void initListeners(){
		backButton.setOnClickListener(new ShopManagerBackClickListener(this));
	}
	
	public void initPager() {

		pager = (ViewPager) findViewById(R.id.pager);
		fragments = new ArrayList();
		allProductFragment = AllProductFragment.newInstance(shopId);
		baseInfoFragment = BaseInfoFragment.newInstance(shopId);
		companyNewsFragment = CompanyNewsFragment.newInstance(shopId);
		contactWayFragment = ContactWayFragment.newInstance(shopId);
		fragments.add(allProductFragment);
		fragments.add(baseInfoFragment);
		fragments.add(companyNewsFragment);
		fragments.add(contactWayFragment);
		// 添加标签的点击事件
		allProductTab.setOnClickListener(new ShopManagerTabClickListener(this, 0));
		// Indices passed to the tab listeners must equal the positions of the fragments added
		// above, or a tab opens the wrong page.
		baseInfoTab.setOnClickListener(new ShopManagerTabClickListener(this, 1));
		companyNewsTab.setOnClickListener(new ShopManagerTabClickListener(this, 2));
		contactWayTab.setOnClickListener(new ShopManagerTabClickListener(this, 3));

		// The adapter receives the list after all four fragments are added, so the pager has four
		// pages.
		pager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(),
				fragments));
		pager.setOnPageChangeListener(new ShopManagerPageChangeListener(this));
		// Selecting page 0 matches the starting currentIndex and the cursor position set in
		// initViews.
		pager.setCurrentItem(0);
		
	}
}
