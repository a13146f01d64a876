/*
 * Drives a route-guide panel that searches for points of interest by category around a center
 * point, shows a chosen result in a popup, and recenters the map on it. Category clicks in onClick
 * set catalog and selectedIndex, and then searchSpace builds a SearchSpace and starts an
 * asynchronous search through SearchService while a progress indicator is shown. showPoi reads the
 * result list from the PoiSearchModel, so it acts only when that list exists and the index is
 * within it. The routeStarted flag is set by startRoute and cleared by exitRoute, and it decides
 * which side panel is visible and what onBack does.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.nplatform.comjni.tools.JNITools;
import com.norlevik.m.hcsc.R;

/**
 * Acts as the click listener for its own buttons and dispatches on the view id in onClick.
 */
public class RouteGuideView extends AnimatedPanel
  implements View.OnClickListener
{
  /**
   * True between startRoute and exitRoute; while it is true the right panel is shown and onBack
   * leaves the route instead of just going back.
   */
  private boolean routeStarted;
  private Activity activity;
  private View guideView;
  private ViewGroup container;
  private SearchCallback searchListener;
  private LinearLayout leftPanel;
  private LinearLayout rightPanel;
  private ImageButton backButton;
  private TextView titleText;
  private LinearLayout toolbarPanel;
  private View[] viaPointViews;

  private RelativeLayout orderIconTop;
  private TextView orderLabelTop;
  private RelativeLayout orderIconMid;
  private TextView orderLabelMid;
  private RelativeLayout orderIconBottom;
  private TextView orderLabelBottom;
  private RelativeLayout orderIconRight;
  private TextView orderLabelRight;
  private ImageView orderIconTopImage;
  private ImageView orderIconMidImage;
  private ImageView orderIconBottomImage;
  private ImageView orderIconRightImage;
  /**
   * Index of the last pressed category button, from 0 to 3; searchSpace uses it to pick the search
   * radius.
   */
  private int selectedIndex;
  /**
   * 0 centers the search on the current location when that fix is valid; any other value uses the
   * map point under the screen center.
   */
  private int centerMode;
  private RelativeLayout poiPopup;
  /**
   * Area of the last search, replaced on every searchSpace call.
   */
  private SearchSpace searchSpace;
  /**
   * The POI last shown by showPoi; addViaPoint hands it on as a via point.
   */
  private RoutePoi selectedPoi;
  private ImageView poiIcon;
  private TextView poiNameText;
  private TextView distanceText;
  /**
   * Category code sent with the search, decoded from catalogCodes on each category click.
   */
  private int catalog;
  // Hex catalog codes, one per search category button
  private String[] catalogCodes;

  /**
   * The hidden panel is INVISIBLE, not GONE, so it keeps its layout space. Nothing changes
   * until both panels exist.
   */
  private void setPanelVisible(boolean showRight)
  {
    if ((this.rightPanel != null) && (this.leftPanel != null))
    {
      if (showRight)
      {
        this.rightPanel.setVisibility(View.VISIBLE);
        this.leftPanel.setVisibility(View.INVISIBLE);
      }
      else
      {
        this.rightPanel.setVisibility(View.INVISIBLE);
        this.leftPanel.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Hides any open POI popup, shows progress and cancels a pending request before issuing a new
   * one. The progress indicator is hidden here only when the search cannot be started; otherwise
   * it is left showing when the call returns.
   */
  private void searchSpace()
  {
    if (this.poiPopup != null)
      this.poiPopup.setVisibility(View.GONE);
    MapScreenController.getInstance().showProgress(AppContext.getResources().getString(2131230758));
    SearchService.getInstance().cancelRequest();
    // Subtracting the status bar height centers the point in the area below the bar; for example,
    // a 1080x1920 screen with a 60 px bar gives the screen point (540, 930).
    int statusBarHeight = DisplayUtil.getStatusBarHeight(this.activity);
    GeoPoint center;
    if (this.centerMode == 0)
    {
      center = LocationManager.getInstance().getCurrentLocation();
      // Falls back to the screen-center map point when there is no valid location fix.
      if (!center.isValid())
        center = MapController.getInstance().screenToGeoPoint(DisplayUtil.getScreenWidth(this.activity) / 2, (DisplayUtil.getScreenHeight(this.activity) - statusBarHeight) / 2);
    }
    else
    {
      center = MapController.getInstance().screenToGeoPoint(DisplayUtil.getScreenWidth(this.activity) / 2, (DisplayUtil.getScreenHeight(this.activity) - statusBarHeight) / 2);
    }
    // Category 3 gets a radius of 60000, twelve times the 5000 used by the other categories.
    int radius = this.selectedIndex == 3 ? 60000 : 5000;
    this.searchSpace = new SearchSpace(center, radius);
    boolean localSearch = SearchService.getInstance().isSupportLocalSearch(0);
    Logger.debug("RouteGuide", "searchSpace. isSupportLocalSearch = " + localSearch);
    // 0 = offline search, 1 = online search
    int netMode;
    // Offline search is chosen whenever local search is supported; otherwise the search goes
    // online.
    if (localSearch)
    {
      Logger.debug("RouteGuide", "searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OffLine");
      netMode = 0;
    }
    else
    {
      Logger.debug("RouteGuide", "searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OnLine");
      netMode = 1;
    }
    // Offline searches ask for up to 100 results and online ones for 20.
    int count = netMode == 0 ? 100 : netMode == 1 ? 20 : 0;
    // An online search is not attempted without a network: a toast is shown and progress is
    // hidden. Offline searches go ahead whatever the network state.
    if (!LocationChecker.isNetworkAvailable(this.activity) && netMode == 1)
    {
      ToastUtil.show(this.activity, AppContext.getResources().getString(2131230757));
      MapScreenController.getInstance().hideProgress();
    }
    else
    {
      Logger.debug("RouteGuide", "searchSpace by catalog:" + this.catalog + " center:" + this.searchSpace + " in netMode:" + netMode);
      // A false return means the request did not start, so the progress indicator is taken down at
      // once.
      if (!SearchService.getInstance().asynGetPoiByPoint(this.catalog, this.searchSpace, count, netMode))
        MapScreenController.getInstance().hideProgress();
    }
  }

  /**
   * A failure is only logged.
   */
  private void addViaPoint()
  {
    if (!LocationManager.getInstance().addViaPtToCalcRoute(this.selectedPoi))
      Logger.debug("RouteGuide", "addViaPtToCalcRoute Failed");
  }

  private void cancelRouteCalc()
  {
    TrafficManager.getInstance().cancel();
  }

  /**
   * Navigates back, clears the POI results, restores the map state and clears routeStarted, so
   * later onBack calls take the plain go-back path.
   */
  private void exitRoute()
  {
    ModeManager.getInstance().goBack("[返回]按钮点击");
    MapScreenController.getInstance().hidePoiResults();
    MapScreenController.getInstance().restoreMapState();
    this.routeStarted = false;
  }

  /**
   * If the list is null or the index is past its end, only selectedPoi changes, to a new empty
   * RoutePoi, and nothing on screen is updated.
   */
  public void showPoi(int index)
  {
    Logger.debug("RouteGuide", "poiIndex = " + index);
    PoiSearchModel poiSearchModel = (PoiSearchModel)ModelManager.getInstance().getModel("PoiSearchModel");
    this.selectedPoi = new RoutePoi();
    if ((poiSearchModel.getPoiList() != null) && (index <= poiSearchModel.getPoiList().size() - 1))
    {
      this.selectedPoi = poiSearchModel.getPoiList().get(index);
      MapStatus mapStatus = MapController.getInstance().getMapStatus();
      if (mapStatus != null)
      {
        // Coordinates are stored scaled by 1e5
        Bundle bundle = JNITools.LL2MC(this.selectedPoi.location.getLongitudeE5() / 100000.0D, this.selectedPoi.location.getLatitudeE5() / 100000.0D);
        // Stored coordinates are divided by 100000 into degrees before conversion; for example,
        // 12345678 becomes 123.45678. The converted map coordinates come back under the keys MCx
        // and MCy.
        mapStatus.centerX = bundle.getInt("MCx");
        mapStatus.centerY = bundle.getInt("MCy");
        mapStatus.mode = 1;
        // Rotation and both offsets are zeroed together with the new center.
        mapStatus.rotation = 0;
        mapStatus.offsetX = 0L;
        mapStatus.offsetY = 0L;
      }
      MapController.getInstance().setMapStatus(mapStatus, 300);
      this.poiPopup.setVisibility(View.VISIBLE);
      // Shows the right panel during a route and the left panel otherwise.
      setPanelVisible(this.routeStarted);
      this.poiIcon.setVisibility(View.VISIBLE);
      this.poiNameText.setText(this.selectedPoi.name);
    }
  }

  /**
   * Swaps backgrounds, icons and text colors between day and night variants, and does nothing
   * unless every checked view exists. Colors are packed color ints, e.g. -12629941 is the day text
   * color shared by the labels and the title.
   */
  public void applyTheme(boolean dayMode)
  {
    int activeColor = -12629941;
    if ((this.leftPanel != null) && (this.backButton != null) && (this.backButton != null) && (this.toolbarPanel != null) && (this.poiPopup != null) && (this.orderLabelTop != null) && (this.orderLabelMid != null)
        && (this.orderLabelRight != null) && (this.orderLabelBottom != null) && (this.distanceText != null) && (this.poiNameText != null) && (this.titleText != null))
    {
      this.leftPanel.setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.back) : AppContext.getResources().getDrawable(R.drawable.arrow));
      this.backButton.setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.back)
          : AppContext.getResources().getDrawable(R.drawable.arrow));
      if (this.backButton.isClickable())
      {
        this.backButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837773) : AppContext.getResources().getDrawable(2130837772));
      }
      else
      {
        this.backButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837773) : AppContext.getResources().getDrawable(2130837772));
      }
      this.toolbarPanel.setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.back) : AppContext.getResources().getDrawable(R.drawable.arrow));
      this.poiPopup.setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.back) : AppContext.getResources().getDrawable(R.drawable.arrow));
      this.orderIconTop.setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.order_icon2)
          : AppContext.getResources().getDrawable(R.drawable.order_icon3));
      this.orderIconMid.setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.order_icon2)
          : AppContext.getResources().getDrawable(R.drawable.order_icon3));
      this.orderIconRight.setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.order_icon2)
          : AppContext.getResources().getDrawable(R.drawable.order_icon3));
      this.orderIconBottom.setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.order_icon2)
          : AppContext.getResources().getDrawable(R.drawable.order_icon3));
      this.orderLabelTop.setTextColor(dayMode ? -12629941 : -7825762);
      this.orderLabelMid.setTextColor(dayMode ? -12629941 : -7825762);
      this.orderLabelRight.setTextColor(dayMode ? -12629941 : -7825762);
      this.orderLabelBottom.setTextColor(dayMode ? -12629941 : -7825762);
      this.distanceText.setTextColor(dayMode ? -12629941 : -8551289);
      this.poiNameText.setTextColor(dayMode ? -13421773 : -5055039);
      this.orderIconMidImage.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837777) : AppContext.getResources().getDrawable(2130837776));
      this.orderIconTopImage.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837769) : AppContext.getResources().getDrawable(2130837768));
      this.orderIconBottomImage.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837771) : AppContext.getResources().getDrawable(2130837770));
      this.orderIconRightImage.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837775) : AppContext.getResources().getDrawable(2130837774));
      // The condition is written inverted, but the result matches the order labels: the day color
      // in day mode and -7825762 otherwise.
      this.titleText.setTextColor(!dayMode ? -7825762 : activeColor);
      // Null entries in viaPointViews are skipped.
      for (int j = 0; j < this.viaPointViews.length; j++)
      {
        if (this.viaPointViews[j] != null)
        {
          this.viaPointViews[j].setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(2130837755) : AppContext.getResources().getDrawable(2130837756));
        }
      }
    }
  }

  @Override
  protected void onShow()
  {
    // guideView is null after removeGuideView, so show and hide then only run the base behavior.
    if (this.guideView != null)
      this.guideView.setVisibility(View.VISIBLE);
    super.onShow();
  }

  @Override
  protected void onHide()
  {
    // GONE, so the hidden guide view gives up its layout space.
    if (this.guideView != null)
      this.guideView.setVisibility(View.GONE);
    super.onHide();
  }

  /**
   * Detaches the guide view and drops the reference so that later show and hide calls skip it. The
   * search listener is unregistered even if no view was attached.
   */
  public void removeGuideView()
  {
    if ((this.container != null) && (this.guideView != null))
    {
      this.container.removeView(this.guideView);
      this.guideView = null;
    }
    SearchService.getInstance().removeSearchListener(this.searchListener);
  }

  /**
   * Enters the route state: shows the right panel, cancels the pending calculation through
   * TrafficManager, then refreshes layer 3 before making layers 3 and 4 visible and hiding layer
   * 14.
   */
  public void startRoute()
  {
    this.routeStarted = true;
    setPanelVisible(true);
    cancelRouteCalc();
    MapController.getInstance().updateLayer(3);
    MapController.getInstance().setLayerVisible(3, true);
    MapController.getInstance().setLayerVisible(4, true);
    MapController.getInstance().setLayerVisible(14, false);
  }

  /**
   * Inside a route, back runs the full exitRoute cleanup; otherwise it only navigates back.
   */
  public void onBack()
  {
    if (this.routeStarted)
      exitRoute();
    else
      ModeManager.getInstance().goBack("[返回]按钮点击");
  }

  @Override
  public void onClick(View view)
  {
    // Each of the four category branches sets catalog and selectedIndex before calling
    // searchSpace, which reads both.
    int id = view.getId();
    if (2131165242 == id)
    {
      onBack();
    }
    else if (2131165246 == id)
    {
      // Prefixing 0x makes Integer.decode read the code as hexadecimal; for example, "1A" gives
      // 26, and a non-hex code throws NumberFormatException.
      this.catalog = Integer.decode("0x" + this.catalogCodes[0]);
      this.selectedIndex = 0;
      searchSpace();
    }
    else if (2131165250 == id)
    {
      this.catalog = Integer.decode("0x" + this.catalogCodes[1]);
      this.selectedIndex = 1;
      searchSpace();
    }
    else if (2131165254 == id)
    {
      this.catalog = Integer.decode("0x" + this.catalogCodes[2]);
      this.selectedIndex = 2;
      searchSpace();
    }
    else if (2131165258 == id)
    {
      this.catalog = Integer.decode("0x" + this.catalogCodes[3]);
      this.selectedIndex = 3;
      searchSpace();
    }
    else if (2131165263 == id)
    {
      // Closes the POI popup without clearing selectedPoi, so a later via-point click still uses
      // it.
      this.poiPopup.setVisibility(View.GONE);
    }
    else if (2131165261 == id)
    {
      addViaPoint();
    }
    else if (2131165244 == id)
    {
      exitRoute();
    }
  }
}
