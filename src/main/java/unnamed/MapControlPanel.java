/*
 * Drives the map's on-screen controls: the constructor finds each button in the given container
 * view, attaches click handlers and uses AppConfig.uiVersion, showGuide and showNaviToggle to pick
 * which controls exist. Most clicks restart the MapScreenController idle timer, log an event id
 * and record an action with ModeManager, and SpaceSearch mode sends several of them to other
 * behavior. The fields dayMode, navState, rotationState and naviOn are shared state that both the
 * click handlers and setDayMode read to choose each button's drawable. onShow and onHide show and
 * hide the same set of controls with one loaded animation before calling the AnimatedPanel
 * superclass.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.baidu.nplatform.comjni.tools.JNITools;
import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

public class MapControlPanel extends AnimatedPanel
{
	/**
	 * Picks the mode button's click branch: 1 and 2 log and record an action, 3 recentres or logs
	 * depending on the mode, and any other value only restarts the idle timer.
	 */
	int viewMode;
	Context context;
	LinearLayout guideLayout;
	private ImageView guideImage;
	/**
	 * Rotate button step, cycling 1 to 2 to 3 and back in rotateMap; setDayMode reads it to redraw
	 * the matching icon.
	 */
	private int rotationState = 1;
	private CompassControl compassControl;
	private ZoomControls zoomControl;
	private ProgressBar progressBar;
	private ImageButton modeButton;
	private ImageButton typeButton;
	private ImageButton rotateButton;
	private ImageButton backButton;
	private ImageButton settingsButton;
	/**
	 * Chooses between each control's day and night drawable; it starts true, so the constructor
	 * sets day icons until setDayMode is called.
	 */
	private boolean dayMode = true;
	/**
	 * Type button state under uiVersion 2, switched between 1 and 2 by toggleType and read by
	 * setDayMode and onShow to pick the icon.
	 */
	private int navState = 1;
	
	/**
	 * In-memory copy of the NAVI_ITS_ON_OFF preference, loaded in initNaviButton and changed
	 * together with that preference in toggleNavi.
	 */
	private boolean naviOn = false;
	/**
	 * Stays null unless initNaviButton ran with showNaviToggle set, so every use checks it first.
	 */
	private ImageButton naviToggleButton;
	private boolean keepScreenOn = true;
	
	/**
	 * Mode, zoom and settings controls start invisible here and appear in onShow. backButton,
	 * guideLayout, guideImage and naviToggleButton are looked up only in the non-2 uiVersion
	 * branch, so they stay null under uiVersion 2, which is why later methods null-check them.
	 */
	public MapControlPanel(final Context context, View container, PanelHost panel)
	{
		this.context = context;
		this.host = panel;

		this.compassControl = new CompassControl(context, container);
		this.modeButton = container.findViewById(R.id.modeButton);
		this.modeButton.setVisibility(View.INVISIBLE);
		this.progressBar = container.findViewById(R.id.progress);
		this.progressBar.setVisibility(View.GONE);
		this.modeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Every control click here resets the idle timer and restarts it with 5000, so
				// using the panel postpones whatever the timer triggers.
				MapScreenController.getInstance().resetIdleTimer();
				MapScreenController.getInstance().startIdleTimer(5000);
				// Event ids differ by uiVersion: case 1 logs 10121 under version 2 and 10127
				// otherwise, and cases 2 and 3 follow the same pattern with their own ids.
				switch (viewMode)
				{
				case 1:
					if(AppConfig.uiVersion == 2){
						EventLogger.logEvent(context, "10121", "10121");
					} else {
						EventLogger.logEvent(context, "10127", "10127");
					}
					ModeManager.getInstance().recordAction("[3D车头向上]按钮点击");
					break;
				case 2:
					if(AppConfig.uiVersion == 2){
						EventLogger.logEvent(context, "10123", "10123");
					} else {
						EventLogger.logEvent(context, "10129", "10129");
					}
					ModeManager.getInstance().recordAction("[2D正北]按钮点击");
					break;
				case 3:

					String currentMode = ModeManager.getInstance().getCurrentMode();
					// In SpaceSearch mode this button recentres the map on the current location
					// and logs nothing; in any other mode it only logs and records an action.
					if("SpaceSearch".equals(currentMode)){
						setCenterLocation();
					} else {
						if(AppConfig.uiVersion == 2){
							EventLogger.logEvent(context, "10120", "10120");
						} else {
							EventLogger.logEvent(context, "10126", "10126");
						}
						ModeManager.getInstance().recordAction("[回车位]按钮点击");
					}
					break;
				default:
					break;
				}
			}
		});
		this.zoomControl = new ZoomControls(context, container);
		// Stays hidden until onShow calls zoomControl.show().
		this.zoomControl.getZoomLayout().setVisibility(View.INVISIBLE);
		this.zoomControl.setListener(new MapGestureListener()
		{
			@Override
			public void onFullViewClick()
			{
				MapScreenController.getInstance().resetIdleTimer();
				MapScreenController.getInstance().startIdleTimer(5000);
				String currentMode = ModeManager.getInstance().getCurrentMode();
				// Full view acts only in SpaceSearch, by asking TrafficManager for an overview; in
				// other modes the click is only recorded.
				if("SpaceSearch".equals(currentMode)) {
					TrafficManager.getInstance().showOverview();
				} else {
					ModeManager.getInstance().recordAction("[一键全览]按钮点击");
				}
			}
			
			@Override
			public void onZoomInClick()
			{
				MapScreenController.getInstance().resetIdleTimer();
				MapScreenController.getInstance().startIdleTimer(5000);
				// Zoom in and zoom out record the same action label, so the record does not say
				// which direction was used.
				ModeManager.getInstance().recordAction("[放大缩小]按钮点击");
			}
			
			@Override
			public void onZoomOutClick()
			{
				MapScreenController.getInstance().resetIdleTimer();
				MapScreenController.getInstance().startIdleTimer(5000);
				ModeManager.getInstance().recordAction("[放大缩小]按钮点击");
			}
		});
		this.typeButton = container.findViewById(R.id.typeButton);
		this.typeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				MapScreenController.getInstance().resetIdleTimer();
				MapScreenController.getInstance().startIdleTimer(5000);
				String currentMode = ModeManager.getInstance().getCurrentMode();
				// Outside SpaceSearch, uiVersion 2 cycles the map type and other versions call
				// onNaviClick, which restarts the idle timer a second time with 60000 right after
				// the 5000 call above.
				if(!"SpaceSearch".equals(currentMode)) {
					if(AppConfig.uiVersion == 2){
						toggleType(context);
					} else {
						MapControlPanel.this.onNaviClick(context);
					}
				
				} else {
					MapControlPanel.this.onSearchClick();
				}
			}
		});
		// Under uiVersion 2 the initial icon matches navState 1, the same drawable toggleType sets
		// when it returns to state 1; other versions keep the button invisible.
		if(AppConfig.uiVersion == 2){
			this.typeButton.setImageDrawable(dayMode?AppContext.getResources().getDrawable(R.drawable.selector_navigation_news):AppContext.getResources().getDrawable(R.drawable.selector_navigation_product));
			this.typeButton.setVisibility(View.VISIBLE);
		} else {
			this.typeButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837652):AppContext.getResources().getDrawable(2130837653));
			this.typeButton.setVisibility(View.INVISIBLE);
		}
		
		this.rotateButton = container.findViewById(R.id.rotateButton);
		// Starts on the state-1 icon, the same pair rotateMap restores when it wraps around from
		// state 3.
		this.rotateButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837683):AppContext.getResources().getDrawable(2130837684));
		this.rotateButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				MapScreenController.getInstance().resetIdleTimer();
				MapScreenController.getInstance().startIdleTimer(5000);
				EventLogger.logEvent(context, "10119", "10119");
				rotateMap();
			}
		});
		
		// uiVersion 2 uses the rotate button; every other version hides it and sets up the back
		// button, the newbie guide and the navi toggle instead.
		if(AppConfig.uiVersion == 2){
			this.rotateButton.setVisibility(View.VISIBLE);
		} else {
			this.rotateButton.setVisibility(View.INVISIBLE);
			this.backButton = container.findViewById(R.id.back_button);
			this.guideLayout = container.findViewById(R.id.newbie_guide_ll);
			this.guideImage = container.findViewById(R.id.guide_img);
			if(AppConfig.showGuide){
				this.backButton.setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.back):AppContext.getResources().getDrawable(R.drawable.arrow));
				this.backButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837655):AppContext.getResources().getDrawable(2130837657));
				this.backButton.setVisibility(View.VISIBLE);
				final PrefsManager prefs = PrefsManager.getInstance(context.getApplicationContext());
				// The guide overlay shows while the stored flag is true, which is its default;
				// tapping the guide image hides it and stores false, so later constructions of
				// this panel leave it hidden.
				if(prefs.getBoolean("sp_net_refresh_newbie_guide", true)){
					this.guideLayout.setVisibility(View.VISIBLE);
					this.guideImage.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View view)
						{
							if(guideLayout!=null){
								guideLayout.setVisibility(View.INVISIBLE);
								prefs.putBoolean("sp_net_refresh_newbie_guide", false);
							}
						}
					});
				}
				this.backButton.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View view) {	
						// Route from the current location through the stored waypoints
						ArrayList list = TrafficManager.getInstance().getWaypoints();
						int size = list.size();
						// Only one to four stored waypoints start a route; an empty list or one
						// with five or more entries does nothing.
						if(size<1||size>4) {
							return;
						}
						GeoPoint gp = LocationManager.getInstance().getLocation();
						// Without a valid current location the click does nothing.
						if(gp.isValid()){	
							Waypoint from = new Waypoint(gp, 1, null, null);
							ArrayList<Waypoint> waypoints = new ArrayList<Waypoint>();
							waypoints.add(from);
							for(int i =0; i<list.size(); i++){
								Waypoint way = (Waypoint) list.get(i);
								// Null or invalid entries are dropped, so three stored waypoints
								// with one invalid give a route list of three: the start plus two.
								if(way!=null&&way.isValid()){
									waypoints.add(way);								
								}							 
							}					
							 TrafficManager.getInstance().startRoute(waypoints, 3);
						}					
					}
				});
			} else {
				// Without showGuide, both the back button and the guide overlay stay hidden.
				this.backButton.setVisibility(View.INVISIBLE);
				this.guideLayout.setVisibility(View.INVISIBLE);
			}
			
			// Runs only for uiVersion values other than 2, so naviToggleButton is never created
			// under uiVersion 2.
			initNaviButton(container);
			
		}
		
		// Hidden until onShow; its click hides the map layers without restarting the idle timer.
		this.settingsButton = container.findViewById(R.id.settings);
		this.settingsButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				EventLogger.logEvent(context, "10146", "10146");
				MapScreenController.getInstance().hideMapLayers();
			}
		});
		this.settingsButton.setVisibility(View.INVISIBLE);
	}


	/**
	 * Two-state toggle: state 1 enables map rotation and moves to 2, and state 2 disables it and
	 * returns to 1; each step swaps the icon and logs its own event, and any other navState does
	 * nothing.
	 */
	private void toggleType(final Context context) {
		if (navState == 1) {
			EventLogger.logEvent(context, "10116", "10116");
			MapRotationManager.getInstance().enableMapRotation();
			this.typeButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.selector_navigation_shop):AppContext.getResources().getDrawable(R.drawable.selector_type1));
			navState = 2;
		} else if (navState == 2) {

			EventLogger.logEvent(context, "10117", "10117");
			MapRotationManager.getInstance().disableMapRotation();
			
			this.typeButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.selector_navigation_news):AppContext.getResources().getDrawable(R.drawable.selector_navigation_product));
			navState = 1;
		}
	}
	
	private void initNaviButton(View view) {
		// Reads the persisted on/off value, logs 10153 for on or 10154 for off, draws the matching
		// icon and hides typeButton so that the toggle takes its place.
		if (AppConfig.showNaviToggle){
			naviToggleButton = view.findViewById(R.id.navi_toggle_button);
			naviOn = PrefsManager.getInstance(context).getBoolean("NAVI_ITS_ON_OFF", false);
			if (naviOn) {
				EventLogger.logEvent(context, "10153", "10153");
			} else {
				EventLogger.logEvent(context, "10154", "10154");
			}
			updateNaviIcon();
			this.naviToggleButton.setOnClickListener(new NaviToggleListener(this));
				this.typeButton.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Logs the click and restarts the idle timer with 60000 instead of the 5000 the other controls
	 * use.
	 */
	final void onNaviClick(final Context context)
	{
		EventLogger.logEvent(context, "10139", "10139");
		MapScreenController.getInstance().startIdleTimer(60000);
	}
	

	private void updateCompass()
	{
		this.compassControl.update();
	}
	
	private void updateZoom()
	{
		this.zoomControl.updateZoomButtons();
	}
	
	/**
	 * Each press rotates by the step for the current state and then advances: 1 rotates 20 and
	 * goes to 2, 2 rotates 40 and goes to 3, and 3 rotates -60 and goes back to 1, so the three
	 * arguments sum to zero. The icon set is the one for the new state, and an unexpected state
	 * does nothing.
	 */
	final void rotateMap()
	{
		switch (rotationState) {
		case 1:
			MapRotationManager.getInstance().rotate(20);
			this.rotateButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837685):AppContext.getResources().getDrawable(2130837686));
			rotationState = 2;
			break;
		case 2:
			MapRotationManager.getInstance().rotate(40);
			this.rotateButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837687):AppContext.getResources().getDrawable(2130837688));
			rotationState = 3;
			break;
		case 3:
			MapRotationManager.getInstance().rotate(-60);
			this.rotateButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837683):AppContext.getResources().getDrawable(2130837684));
			rotationState = 1;
			break;
		}
	}
	
	final void onSearchClick(){

	}
	
	final void setCenterLocation()
	{
		// Nothing happens if MapController returns no map status.
		GeoPoint geoPoint = LocationManager.getInstance().getLocation();
		MapStatus mapStatus = MapController.getInstance().getMapStatus();
		if (mapStatus != null)
		{
			// Sets mode to 1 and rotation to 0 and clears startTime and duration before applying
			// the new centre.
			mapStatus.mode = 1;
			mapStatus.rotation = 0;
			mapStatus.startTime = 0L;
			mapStatus.duration = 0L;
			// Location values are divided by 100000 before conversion, so a stored longitude of
			// 11639750 is passed as 116.3975; the MCx and MCy values in the returned Bundle become
			// the centre.
			Bundle bundle = JNITools.LL2MC(geoPoint.getLongitude() / 1.0E+05D, geoPoint.getLatitude() / 1.0E+05D);
			mapStatus.centerX = bundle.getInt("MCx");
			mapStatus.centerY = bundle.getInt("MCy");
			MapController.getInstance().setMapStatus(mapStatus, 300);
		}
	}
	
	/**
	 * Turns on only when both naviOn and the stored flag are false, and off only when both are
	 * true; if they disagree, neither branch runs and the call only logs 10152 and redraws the
	 * icon.
	 */
	final void toggleNavi(){
		if (!naviOn && !PrefsManager.getInstance(context).getBoolean("NAVI_ITS_ON_OFF", false)){
			
			// Turning on needs location to be enabled; otherwise a toast is shown and nothing is
			// stored.
			if (LocationChecker.isLocationEnabled(context)) {
				MapController.getInstance().setNaviLayerVisible(true);
				MapController.getInstance().setOverlayVisible(true);
				PrefsManager.getInstance(context).putBoolean("NAVI_ITS_ON_OFF", true);
				naviOn = true;
				ToastUtil.show(context, AppContext.getResources().getString(2131230743));
				
				EventLogger.logEvent(context, "10153", "10153");
				
			} else {
				ToastUtil.show(context, AppContext.getResources().getString(2131230742));
				naviOn = false;
			}
			
		} else if (naviOn && PrefsManager.getInstance(context).getBoolean("NAVI_ITS_ON_OFF", false)) {
			// Turning off hides only the overlay; the navi layer visibility set when turning on is
			// not changed here.
			MapController.getInstance().setOverlayVisible(false);
			PrefsManager.getInstance(context).putBoolean("NAVI_ITS_ON_OFF", false);
			naviOn = false;
			ToastUtil.show(context, AppContext.getResources().getString(2131230745));
			EventLogger.logEvent(context, "10154", "10154");
		}
		// Logged on every call, whichever branch ran.
		EventLogger.logEvent(context, "10152", "10152");
		updateNaviIcon();
	}
	
	/**
	 * Picks one of four drawables from naviOn and dayMode, and does nothing when the toggle button
	 * was never set up.
	 */
	private void updateNaviIcon(){
		if(naviToggleButton != null){
			if(naviOn){
				naviToggleButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.empty_car):AppContext.getResources().getDrawable(R.drawable.enter_shop));
			} else {
				naviToggleButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.doton):AppContext.getResources().getDrawable(R.drawable.down_arrow));
			}
			
		}
	}
	/**
	 * The flag is stored before any check, so even when the guard below skips the redraw, later
	 * calls such as onShow and updateNaviIcon use the new value.
	 */
	public void setDayMode(boolean mDayMode)
	{
		this.dayMode = mDayMode;
		// Redraws only when all five core controls exist; the optional rotate, back and navi
		// buttons are checked separately below.
		if(compassControl!=null&&modeButton!=null&&typeButton!=null&&zoomControl!=null&&settingsButton!=null){
			String currentMode = ModeManager.getInstance().getCurrentMode();
			this.modeButton.setBackgroundDrawable(mDayMode?AppContext.getResources().getDrawable(R.drawable.back):AppContext.getResources().getDrawable(R.drawable.arrow));
			this.settingsButton.setBackgroundDrawable(mDayMode?AppContext.getResources().getDrawable(R.drawable.back):AppContext.getResources().getDrawable(R.drawable.arrow));
			// The mode button icon follows the current ModeManager mode; a mode other than these
			// four leaves its image unchanged.
			if("Car3D".equals(currentMode)) {
				this.modeButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.welcome):AppContext.getResources().getDrawable(2130837638));
			} else if("North2D".equals(currentMode)) {
				this.modeButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837658):AppContext.getResources().getDrawable(2130837659));
			} else if ("BrowseMap".equals(currentMode) || "SpaceSearch".equals(currentMode)) {
				this.modeButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837649):AppContext.getResources().getDrawable(2130837650));
			}
			
			this.typeButton.setBackgroundDrawable(mDayMode?AppContext.getResources().getDrawable(R.drawable.back):AppContext.getResources().getDrawable(R.drawable.arrow));
			// Uses the same navState-to-icon mapping as toggleType, so the type icon stays in step
			// with the state after a day/night switch.
			if(AppConfig.uiVersion == 2){
				if(1 == navState){
					this.typeButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.selector_navigation_news):AppContext.getResources().getDrawable(R.drawable.selector_navigation_product));
				} else {
					this.typeButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.selector_navigation_shop):AppContext.getResources().getDrawable(R.drawable.selector_type1));
				}
			} else {
				this.typeButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837652):AppContext.getResources().getDrawable(2130837653));
			}
			
			zoomControl.setDayMode(mDayMode);
			if(rotateButton!=null){
				this.rotateButton.setBackgroundDrawable(mDayMode?AppContext.getResources().getDrawable(R.drawable.back):AppContext.getResources().getDrawable(R.drawable.arrow));
				// Uses the same state-to-icon pairs as rotateMap, keyed by the current
				// rotationState.
				switch (rotationState) {
				case 1 :
					this.rotateButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837683):AppContext.getResources().getDrawable(2130837684));
					break;
				case 2:
					this.rotateButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837685):AppContext.getResources().getDrawable(2130837686));
					break;
				case 3:
					this.rotateButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837687):AppContext.getResources().getDrawable(2130837688));
					break;
				}
			}
			
			// The back button exists only when the constructor took the non-2 branch, hence the
			// null check.
			if(AppConfig.showGuide){
				if(backButton!=null){
					this.backButton.setBackgroundDrawable(dayMode?AppContext.getResources().getDrawable(R.drawable.back):AppContext.getResources().getDrawable(R.drawable.arrow));
					this.backButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837655):AppContext.getResources().getDrawable(2130837657));
				}
			}
			
			if(AppConfig.showNaviToggle){
				if(naviToggleButton != null){
					naviToggleButton.setBackgroundDrawable(mDayMode?AppContext.getResources().getDrawable(R.drawable.back):AppContext.getResources().getDrawable(R.drawable.arrow));
					updateNaviIcon();
				}
			}
			
			compassControl.setDayMode(dayMode);
		}
	}
	
	/**
	 * Loads one animation and attaches it only to controls not already on screen, so visible
	 * controls don't replay it, then makes each control visible; super.onShow runs last, after
	 * every child is set.
	 */
	@Override
	protected void onShow()
	{
		Animation animation = AppContext.loadAnimation(this.context, 2130968581);
		this.compassControl.show();
		if (!this.modeButton.isShown())
		{
			this.modeButton.setAnimation(animation);
		}
		this.modeButton.setVisibility(View.VISIBLE);
		
		if (!this.settingsButton.isShown())
		{
			this.settingsButton.setAnimation(animation);
		}
		this.settingsButton.setVisibility(View.VISIBLE);
		
		if (!this.zoomControl.getZoomLayout().isShown())
		{
			this.zoomControl.getZoomLayout().setAnimation(animation);
		}
		this.zoomControl.show();
		
		// typeButton is shown unless showNaviToggle is set and uiVersion is 1; for example, with
		// both set the condition is false and the navi toggle takes its place instead.
		if (!AppConfig.showNaviToggle || !(AppConfig.uiVersion == 1)){
			if (!this.typeButton.isShown())
			{
				this.typeButton.setAnimation(animation);
			}
			this.typeButton.setVisibility(View.VISIBLE);
		} 
		
		// Re-applies the type icon from navState and then shows the rotate button; other versions
		// keep the rotate button hidden and show the back and navi buttons if they were created.
		if(AppConfig.uiVersion == 2){
			if(1 == navState){
				this.typeButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.selector_navigation_news):AppContext.getResources().getDrawable(R.drawable.selector_navigation_product));
			} else {
				this.typeButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.selector_navigation_shop):AppContext.getResources().getDrawable(R.drawable.selector_type1));
			}
			if(!this.rotateButton.isShown()){
				this.rotateButton.setAnimation(animation);
			}
			this.rotateButton.setVisibility(View.VISIBLE);
		} else {
			this.rotateButton.setVisibility(View.INVISIBLE);
			if(AppConfig.showGuide){
				if(backButton!=null){
					if(!backButton.isShown()){
						backButton.setAnimation(animation);
					}
					backButton.setVisibility(View.VISIBLE);
				}
			}
			
			if(AppConfig.showNaviToggle){
				if(naviToggleButton != null){
					if(!naviToggleButton.isShown()){
						naviToggleButton.setAnimation(animation);
					}
					naviToggleButton.setVisibility(View.VISIBLE);
				}
			}
		}
		
	
		super.onShow();
	}
	
	/**
	 * Mirrors onShow with the hide animation, attached only to controls currently shown; every
	 * control ends invisible before super.onHide runs.
	 */
	@Override
	protected void onHide()
	{
		Animation animation = AppContext.loadAnimation(this.context, 2130968582);
		if (this.zoomControl.getZoomLayout().isShown())
		{
			this.zoomControl.getZoomLayout().setAnimation(animation);
		}
		this.zoomControl.hide();
		
		if (this.modeButton.isShown())
		{
			this.modeButton.setAnimation(animation);
		}
		this.modeButton.setVisibility(View.INVISIBLE);
		
		if (this.settingsButton.isShown())
		{
			this.settingsButton.setAnimation(animation);
		}
		this.settingsButton.setVisibility(View.INVISIBLE);
		
		if (!AppConfig.showNaviToggle || !(AppConfig.uiVersion == 1)){
			if (this.typeButton.isShown())
			{
				this.typeButton.setAnimation(animation);
			}
			this.typeButton.setVisibility(View.INVISIBLE);
		}

		// The rotate button is animated only under uiVersion 2, since other versions never show
		// it, but it is made invisible either way.
		if(AppConfig.uiVersion == 2 && this.rotateButton.isShown()){
			this.rotateButton.setAnimation(animation);
		}
		this.rotateButton.setVisibility(View.INVISIBLE);

		// The guide overlay is hidden here too, and onShow never makes it visible again.
		if(AppConfig.showGuide && backButton != null && guideLayout != null){
			if(this.backButton.isShown()){
				this.backButton.setAnimation(animation);
			}
			
			if(this.guideLayout.isShown()){
				this.guideLayout.setAnimation(animation);
			}
			this.backButton.setVisibility(View.INVISIBLE);
			this.guideLayout.setVisibility(View.INVISIBLE);
		}
		
		if(AppConfig.showNaviToggle){
			if(naviToggleButton != null){
				if(naviToggleButton.isShown()){
					naviToggleButton.setAnimation(animation);
				}
				naviToggleButton.setVisibility(View.INVISIBLE);
			}
		}
		super.onHide();
	}
	
	public void onPause(){
		
	}
	
	/**
	 * Re-syncs the compass and zoom buttons by calling the update method of each helper control
	 * made in the constructor.
	 */
	public void refreshControls()
	{
		updateCompass();
		updateZoom();
	}
	
}
