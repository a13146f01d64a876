/*
 * Shows a shop's address and passes map work to the NavigatorManager singleton. initLocation
 * starts it with a storage path and callbacks. requestRoute asks for a route from the current
 * position held in AppUtils to the shop. showMarkers sends a default marker, any collected markers
 * and the shop marker. The shop's address and coordinates come from intent extras, with fixed
 * defaults for the coordinates. Static methods let outside code reach the markers list and the
 * private requests.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ShopLocationCallback;
import unnamed.ShopLocationCurrentClickListener;
import unnamed.ShopLocationHintClickListener;
import unnamed.ShopLocationBackListener;
import unnamed.ShopLocationLocateListener;
import unnamed.ShopLocationRouteListener;
import unnamed.ShopLocationMarkersListener;
import unnamed.AppUtils;
import unnamed.NavigatorInitCallback;
import unnamed.LocationPoint;
import unnamed.CoordinateType;
import unnamed.NavigatorManager;

public class ShopLocation extends Activity {

	Button backButton;

	public Context context;
	/**
	 * Built when the activity is created, from AppUtils' coordinates at that moment. Later
	 * changes there do not move this marker.
	 */
	private LocationPoint defaultMarker = new LocationPoint(AppUtils.currentLongitude,AppUtils.currentLatitude,"百度大厦", CoordinateType.GCJ02);
	/**
	 * getMarkers returns this list itself, so entries added from outside appear in the next
	 * showMarkers call.
	 */
	private List<LocationPoint> markers = new ArrayList<LocationPoint>();
	private LocationPoint shopMarker;
	private TextView currentLocationView;
	private TextView descView;
	private TextView hintView;
	String address;
	double longitude;
	double latitude;
	private boolean located = false;
	private NavigatorInitCallback callback = new ShopLocationCallback(this);

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// context holds the application context. The NavigatorManager calls below are given this
		// activity instead.
		context = getApplicationContext();
		Intent intent = getIntent();
		address = intent.getStringExtra("adress");
		// The numeric defaults apply only when the extras are absent. The address is read under
		// the key "adress", and when it is missing setText(null) leaves descView empty.
		longitude = intent.getDoubleExtra("shopjindu",116.39750000);
		latitude = intent.getDoubleExtra("shopweidu",39.908820);
		setContentView(R.layout.shoponelocation);
		backButton = findViewById(R.id.back);
		currentLocationView = findViewById(R.id.currentlocation);
		descView = findViewById(R.id.desclocation);
		hintView = findViewById(R.id.locationhint);
		descView.setText(address);
		initLocation();
		currentLocationView.setOnClickListener(new ShopLocationCurrentClickListener(this));
		// Built from the same coordinates and address that requestRoute passes as the destination.
		shopMarker = new LocationPoint(longitude,latitude,address, CoordinateType.GCJ02);
		hintView.setOnClickListener(new ShopLocationHintClickListener(this));
		backButton.setOnClickListener(new ShopLocationBackListener(this));

	}

	/**
	 * 初始化定位
	 */
	private void initLocation() {
		NavigatorManager.getInstance().init(this, getStoragePath(),callback,  new ShopLocationLocateListener(this));
	}

	private String getStoragePath() {
		// Returns the external storage root when it is mounted, otherwise null, which init then
		// receives as the path.
		if(Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().toString();
		}
		return null;
	}

	private void requestRoute() {
		// The start position is read from AppUtils at call time, unlike defaultMarker, which is
		// fixed when the activity is constructed.
		NavigatorManager.getInstance().route(this, AppUtils.currentLatitude, AppUtils.currentLongitude, AppUtils.currentAddress, longitude, latitude, address, 2, true, 1, new ShopLocationRouteListener(this));
		
	}

	
	private void showMarkers() {
		ArrayList<LocationPoint> lists = new ArrayList<LocationPoint>();
		// The order is defaultMarker first, then the collected markers, then the shop marker last.
		lists.add(defaultMarker);
		lists.addAll(markers);
		lists.add(shopMarker);
		NavigatorManager.getInstance().showMarkers(this, lists, 2, true, 1, new ShopLocationMarkersListener(this));
	}


	public static List getMarkers(ShopLocation shopLocation)
	{
		return shopLocation.markers;
	}


	public static void requestRoute(ShopLocation shopLocation)
	{
		shopLocation.requestRoute();
	}

	public static void showMarkers(ShopLocation shopLocation)
	{
		shopLocation.showMarkers();
	}


	/**
	 * The only place located is written.
	 */
	public static void setLocated(ShopLocation shopLocation, boolean located)
	{
		shopLocation.located = located;
	}


	public static TextView getCurrentLocationView(ShopLocation shopLocation)
	{
		return shopLocation.currentLocationView;
	}


}
