package com.norlevik.application;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.PlatformDatabase;
import unnamed.ScreenMetrics;

/**
 * The application: keeps the open activities so exit() can close them all, and at start restores
 * the saved login and that user's cart.
 */
public class MyApplication extends Application {

	private static MyApplication instance;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ScreenMetrics.screenWidth = getResources().getDisplayMetrics().widthPixels;
		PlatformDatabase database = new PlatformDatabase(this);
		database.loadPlatform();
		if (AppUtils.currentUser != null) {
			database.loadItems(AppUtils.currentUser.getId());
		}
		database.close();
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/** Finishes every activity added. */
	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
