/*
 * Lists logistics entries from the shared AppUtils.logisticsList, calling
 * AppUtils.loadLogisticsList only when that list is empty, so entries already held are reused
 * across openings. The order id comes from the "order_id" extra, -1 when absent. Item clicks go to
 * a WuliuItemClickListener holding this activity, which gives it the public context and orderId
 * fields.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norlevik.m.hcsc.R;

import unnamed.AppUtils;
import unnamed.LogisticsAdapter;
import unnamed.WuliuBackClickListener;
import unnamed.WuliuItemClickListener;

/**
 * 物流列表
 */
public class WuliuListActivity extends Activity {
	public Context context;
	ImageView backButton;
	public int orderId;
	LinearLayout headLine;
	ListView listView;

	LogisticsAdapter wuliuAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_wuliu_list);
		context = this;
		orderId = getIntent().getIntExtra("order_id", -1);
		initViews();
		initListeners();
		initList();
	}

	private void initViews() {
		backButton = findViewById(R.id.back);
		listView = findViewById(R.id.list_view);
		headLine = findViewById(R.id.head_line);
	}

	private void initListeners() {
		backButton.setOnClickListener(new WuliuBackClickListener(this));
	}

	private void initList() {
		// The load runs before the adapter is built, so a first opening gives the adapter a filled
		// list.
		if(AppUtils.logisticsList.size() == 0){
			AppUtils.loadLogisticsList(context);
		}
		// The adapter gets the shared list itself, so it shows whatever is held there.
		wuliuAdapter = new LogisticsAdapter(context,
				AppUtils.logisticsList);
		listView.setAdapter(wuliuAdapter);

		listView.setOnItemClickListener(new WuliuItemClickListener(this));
	}
}
