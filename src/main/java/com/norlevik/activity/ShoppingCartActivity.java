/*
 * Shows the shopping cart held in the shared AppUtils.cartGroups as an expandable list. initViews
 * picks between the empty and full layouts and hides the edit checkbox when the cart has no
 * groups. initCartList then builds a ShoppingCartAdapter over that same list, hands it both
 * layouts and the checkbox, and expands every group. The back button, the edit checkbox and the
 * go-shopping button each get a listener that holds this activity.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlevik.application.MyApplication;
import com.norlevik.m.hcsc.R;

import unnamed.AppUtils;
import unnamed.CartBackClickListener;
import unnamed.CartEditCheckedListener;
import unnamed.CartGoShoppingClickListener;
import unnamed.CartGroupClickListener;
import unnamed.CartMessageHandler;
import unnamed.ShoppingCartAdapter;

/**
 * 购物车
 * 
 */
public class ShoppingCartActivity extends Activity {
	Context context;
	TextView goShoppingButton;
	public CheckBox editBox;
	/**
	 * Both layouts are static, so they point to the views of the most recently created instance.
	 */
	static LinearLayout emptyCarLayout;
	static LinearLayout fullCarLayout;
	ImageView backButton;
	public ShoppingCartAdapter cartAdapter;
	
	/**
	 * Built with this activity at field setup, so it is ready before any listener or the adapter
	 * uses it.
	 */
	public Handler handler = new CartMessageHandler(this);
	public static Handler sharedHandler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_car);
		MyApplication.getInstance().addActivity(this);
		context = this;
		initViews();
		// Must run after initViews, because bindViews needs the layouts and the edit box.
		initCartList();
		initListeners();
	}

	private void initViews() {
		goShoppingButton = (TextView) findViewById(R.id.go);
		editBox = (CheckBox) findViewById(R.id.operation);
		// This visibility is overwritten just below, where the number of cart groups decides it.
		editBox.setVisibility(View.VISIBLE);
		backButton = (ImageView) findViewById(R.id.back);
		emptyCarLayout = (LinearLayout) findViewById(R.id.empty_car);
		fullCarLayout = (LinearLayout) findViewById(R.id.full_car);
		// An empty cart shows only the empty layout and hides the edit checkbox.
		if (AppUtils.cartGroups.size() == 0) {
			emptyCarLayout.setVisibility(View.VISIBLE);
			fullCarLayout.setVisibility(View.GONE);
			editBox.setVisibility(View.GONE);
		} else {
			emptyCarLayout.setVisibility(View.GONE);
			fullCarLayout.setVisibility(View.VISIBLE);
			editBox.setVisibility(View.VISIBLE);
		}
	}

	private void initListeners() {
		backButton.setOnClickListener(new CartBackClickListener(this));
		/**
		 * CheckBox 选择变更事件
		 */
		editBox.setOnCheckedChangeListener(new CartEditCheckedListener(
				this));

		goShoppingButton.setOnClickListener(new CartGoShoppingClickListener(this));

	}

	private void initCartList() {
		cartAdapter = new ShoppingCartAdapter(context,
				this, AppUtils.cartGroups);

		ExpandableListView listview = (ExpandableListView) findViewById(R.id.list_view);
		
		// 绑定视图
		cartAdapter.bindViews(emptyCarLayout, fullCarLayout, editBox);

		// Passing null removes the default expand and collapse indicator from the group rows.
		listview.setGroupIndicator(null);
		listview.setAdapter(cartAdapter);
		// The group count is read once before the loop, and every group starts expanded.
		for (int i = 0, counti = cartAdapter.getGroupCount(); i < counti; i++) {
			listview.expandGroup(i);
		}

		listview.setOnGroupClickListener(new CartGroupClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishing with a custom slide animation replaces the default one;
		// overridePendingTransition takes effect only right after finish.
		if (keyCode == event.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.new_push_left_in,
					R.anim.new_push_left_out);
		}
		// The key event still goes to the superclass after the finish above.
		return super.onKeyDown(keyCode, event);
	}
}
