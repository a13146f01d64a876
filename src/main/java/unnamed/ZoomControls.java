/*
 * Binds the map's zoom-in, zoom-out and full-view buttons found in a supplied view, and shares one
 * click listener and one touch listener across all three. updateZoomButtons reads the map zoom
 * level and sets each zoom button's enabled state. Each change swaps that button's icon for the
 * current day or night look. setDayMode stores the mode before reapplying the stored enabled
 * states, so icons and backgrounds match the mode whichever call comes last.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norlevik.m.hcsc.R;

public class ZoomControls
{
  Context context = null;
  /**
   * Created at construction with a reference back to this instance.
   */
  Handler handler = new ZoomHandler(this);
  private View.OnClickListener clickListener;
  private View.OnTouchListener touchListener;
  /**
   * Last enabled states, kept so setDayMode can redraw the icons without querying the zoom level
   * again.
   */
  private boolean zoomInEnabled = true;
  private boolean zoomOutEnabled = true;
  MapGestureListener listener;
  private boolean isDayMode = true;
  private RelativeLayout zoomLayout = null;
  ImageView zoomInButton = null;
  ImageView zoomOutButton = null;
  ImageView fullViewButton = null;
  private View separatorTop = null;
  private View separatorBottom = null;

  /**
   * The view must contain all the looked-up ids; a missing button leaves a null field and the
   * listener calls below throw NullPointerException.
   */
  public ZoomControls(Context context, View view)
  {
    this.clickListener = new ZoomClickListener(this);
    this.touchListener = new ZoomTouchListener(this);
    this.context = context;
    this.zoomLayout = view.findViewById(2131165288);
    this.zoomInButton = view.findViewById(2131165289);
    this.zoomOutButton = view.findViewById(2131165290);
    this.fullViewButton = view.findViewById(2131165292);
    this.separatorTop = view.findViewById(2131165291);
    this.separatorBottom = view.findViewById(2131165293);
    this.zoomInButton.setOnClickListener(this.clickListener);
    this.zoomOutButton.setOnClickListener(this.clickListener);
    this.fullViewButton.setOnClickListener(this.clickListener);
    this.zoomInButton.setOnTouchListener(this.touchListener);
    this.zoomOutButton.setOnTouchListener(this.touchListener);
    this.fullViewButton.setOnTouchListener(this.touchListener);
  }

  /**
   * Records the state and redraws the icon for the current isDayMode; nothing here changes whether
   * the button is clickable.
   */
  private void setZoomInEnabled(boolean enabled)
  {
    this.zoomInEnabled = enabled;
    if (enabled)
    {
      this.zoomInButton.setImageDrawable(this.isDayMode ? AppContext.getResources().getDrawable(R.drawable.refresh1) : AppContext.getResources().getDrawable(R.drawable.round));
    }
    else
    {
      this.zoomInButton.setImageDrawable(this.isDayMode ? AppContext.getResources().getDrawable(R.drawable.red_bg_rect)
          : AppContext.getResources().getDrawable(R.drawable.red_text_bg_rect));
    }
  }

  private void setZoomOutEnabled(boolean enabled)
  {
    this.zoomOutEnabled = enabled;
    if (enabled)
    {
      this.zoomOutButton.setImageDrawable(this.isDayMode ? AppContext.getResources().getDrawable(R.drawable.selector_navigaion_member)
          : AppContext.getResources().getDrawable(R.drawable.selector_navigation_home));
    }
    else
    {
      this.zoomOutButton.setImageDrawable(this.isDayMode ? AppContext.getResources().getDrawable(R.drawable.search_ico)
          : AppContext.getResources().getDrawable(R.drawable.search_record_icon));
    }
  }

  public RelativeLayout getZoomLayout()
  {
    return this.zoomLayout;
  }

  public void setListener(MapGestureListener listener)
  {
    this.listener = listener;
  }

  /**
   * Repaints all buttons and both separators for the given mode.
   */
  public void setDayMode(boolean dayMode)
  {
    this.isDayMode = dayMode;
    this.zoomInButton.setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.product_collect)
        : AppContext.getResources().getDrawable(R.drawable.product_delete));
    this.zoomOutButton.setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.product_type_row_bg)
        : AppContext.getResources().getDrawable(R.drawable.product_type_row_down_arrow));
    // isDayMode was updated above first, because these calls pick their icons from it.
    setZoomOutEnabled(this.zoomOutEnabled);
    setZoomInEnabled(this.zoomInEnabled);
    this.fullViewButton.setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(R.drawable.selector_type2)
        : AppContext.getResources().getDrawable(R.drawable.selector_type2_));
    // The full-view button uses a different icon while the full-view mode is active
    if ("Fullview".equals(ModeManager.getInstance().getCurrentMode()))
    {
      this.fullViewButton.setImageDrawable(this.isDayMode ? AppContext.getResources().getDrawable(2130837641) : AppContext.getResources().getDrawable(2130837642));
    }
    else
    {
      this.fullViewButton.setImageDrawable(dayMode ? AppContext.getResources().getDrawable(2130837639) : AppContext.getResources().getDrawable(2130837640));
    }
    this.separatorTop.setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(2130837755) : AppContext.getResources().getDrawable(2130837756));
    this.separatorBottom.setBackgroundDrawable(dayMode ? AppContext.getResources().getDrawable(2130837755) : AppContext.getResources().getDrawable(2130837756));
  }

  /**
   * Levels of 3 or below enable only zoom-in, and levels of 19 or above enable only zoom-out; for
   * example, level 10 enables both.
   */
  public void updateZoomButtons()
  {
    int level = MapController.getInstance().getZoomLevel();
    Logger.debug("Map", "updateZoomButton. level = " + level);
    if (level <= 3)
    {
      setZoomInEnabled(true);
      setZoomOutEnabled(false);
    }
    else if (level >= 19)
    {
      setZoomInEnabled(false);
      setZoomOutEnabled(true);
    }
    else
    {
      setZoomInEnabled(true);
      setZoomOutEnabled(true);
    }
  }

  public void show()
  {
    this.zoomLayout.setVisibility(View.VISIBLE);
    // Asks the button's parent to recompute its transparent region once the layout is visible.
    this.zoomInButton.getParent().requestTransparentRegion(this.zoomInButton);
  }

  public void hide()
  {
    // GONE, so the layout releases its space while hidden.
    this.zoomLayout.setVisibility(View.GONE);
  }
}
