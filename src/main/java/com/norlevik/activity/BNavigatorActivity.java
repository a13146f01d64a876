package com.norlevik.activity;

import android.app.Activity;
import android.os.Bundle;

import unnamed.NavigatorCallbackAdapter;
import unnamed.NavigatorListenerAdapter;
import unnamed.NavigatorManager;
import unnamed.NavigatorTriggerAdapter;

/**
 * The navigator screen: shows the navigation engine's view of the route or markers it was started
 * with, and closes when the engine ends guidance.
 */
public class BNavigatorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NavigatorManager navigator = NavigatorManager.getInstance();
		setContentView(navigator.createNaviView(this, getIntent().getExtras()));
		navigator.setNavigatorCallback(new NavigatorCallbackAdapter(this));
		navigator.setNavigatorListener(new NavigatorListenerAdapter(this));
		navigator.setNavigatorTrigger(new NavigatorTriggerAdapter(this));
	}

	@Override
	public void onBackPressed() {
		NavigatorManager.getInstance().onBackPressed();
	}
}
