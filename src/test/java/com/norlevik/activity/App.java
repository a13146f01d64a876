package com.norlevik.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

import unnamed.AppUtils;
import unnamed.Wait;

/** Starts the app as the launcher does and follows it from screen to screen. */
public final class App {

	private App() {
	}

	/** MainActivity as the launcher starts it, with the shared state of an earlier test cleared. */
	public static MainActivity start() {
		AppUtils.currentUser = null;
		AppUtils.cartGroups.clear();
		AppUtils.selectedTab = 0;
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Selects a tab (0 home ... 4 member) and lets its screen come up. */
	public static void tab(MainActivity main, int index) {
		MainActivity.tabHost.setCurrentTab(index);
		Wait.until(() -> true);
	}

	/** The screen the given one started last, created as Android would, or fails if another. */
	public static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
