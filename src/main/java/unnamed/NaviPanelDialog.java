/*
 * Dialog around an InfoBarView that forwards text and icon setters to it and dispatches button
 * clicks by view id. Tapping the panel icon mirrors the info bar, hides the panel content with an
 * animation and shows a stop button; tapping stop undoes the mirror only while the navigating flag
 * is set. Each show() sends a message to the AutoHideHandler, which restarts its delayed hide
 * task, and then repositions the labels for the current screen orientation.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

public class NaviPanelDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    /**
     * Set by the panel icon click and cleared by the stop click, so stop clicks after the first
     * one do nothing.
     */
    private boolean navigating;
    private TextView scaleLabel;
    private TextView distanceLabel;
    private InfoBarView infoBar;
    private TextView nameView;
    private ImageView iconView;

    private FrameLayout container;
    private View contentView;
    private Button leftButton;
    private Button rightButton;
    private ImageButton routeButton;
    private ImageButton stopButton;
    private ImageView panelIcon;
    TextView hintView;
    private Animation.AnimationListener animationListener;
    /**
     * show() sends it message 0, which cancels its hide task and posts it again 5000 ms out while
     * its owner is still referenced.
     */
    private AutoHideHandler handler;

    protected NaviPanelDialog() {
        super(null);
    }

    /**
     * Plays one animation on both the content view and the panel icon and passes its events to
     * animationListener, while making the left, right and route buttons and the icon unclickable
     * so invisible views can't take taps.
     */
    private void hideWithAnimation() {
        Animation animation = AppContext.loadAnimation(AppContextProvider.getContext(),R.anim.push_left_in);
        animation.setAnimationListener(animationListener);

        contentView.setAnimation(animation);
        contentView.setVisibility(View.INVISIBLE);
        leftButton.setClickable(false);
        rightButton.setClickable(false);
        routeButton.setClickable(false);

        panelIcon.setAnimation(animation);
        panelIcon.setVisibility(View.INVISIBLE);
        panelIcon.setClickable(false);
    }

    /**
     * Visibility and clickability change together, so a hidden stop button never receives clicks.
     */
    private void showStopButton() {
        stopButton.setVisibility(View.VISIBLE);
        stopButton.setClickable(true);
    }

    private void hideStopButton() {
        stopButton.setVisibility(View.INVISIBLE);
        stopButton.setClickable(false);
    }

    /**
     * Does nothing unless all four views exist; distanceLabel and iconView are only checked, and
     * only scaleLabel and nameView get new layout params.
     */
    public void updateLayout() {
        if (scaleLabel != null && distanceLabel != null && iconView != null  && nameView != null) {
            // Orientation 1 puts the scale label at the bottom centre with a dpToPx(5) bottom gap
            // and centres the name with dpToPx(20) above and dpToPx(70) below; any other value
            // moves the label to the right edge, vertically centred, and clears the name's
            // margins.
            if (ScreenConfig.orientation ==1) {
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams1.setMargins(0,0,0,DisplayUtil.dpToPx(AppContextProvider.getContext(),5));
                scaleLabel.setLayoutParams(layoutParams1);


                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams2.setMargins(0,DisplayUtil.dpToPx(AppContextProvider.getContext(),20),0,DisplayUtil.dpToPx(AppContextProvider.getContext(),70));
                nameView.setLayoutParams(layoutParams2);

            } else {
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams1.setMargins(0,0,DisplayUtil.dpToPx(AppContextProvider.getContext(),5),0);
                scaleLabel.setLayoutParams(layoutParams1);

                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams2.setMargins(0,0,0,0);
                nameView.setLayoutParams(layoutParams2);
            }

        }
    }
    public void setIcon(int icon) {
        infoBar.setIcon(icon);
    }

    public void setPrimaryText(String text) {
        infoBar.setPrimaryText(text);
    }

    public void setTertiaryText(String text) {
        infoBar.setTertiaryText(text);
    }

    public void setSecondaryText(String text) {
        infoBar.setSecondaryText(text);
    }

    @Override
    public void onBackPressed() {
    	// Logs and records the back action around dismiss, then lets Dialog's default back
    	// handling run.
    	EventLogger.logEvent(activity.getApplicationContext(), "10125", "10125");
        dismiss();
        ModeManager.getInstance().recordAction("[返回]按钮点击");
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.test_show_layout_btn) {
            // Starts the panel animation on the container and hint view and blocks the three
            // buttons; the callback's onClose then goes through onBackPressed, so closing logs and
            // records the same back action, and it also hides the hint.
            PanelAnimator.animate(container, hintView, -1, 0.0f, 90.0f);

            leftButton.setClickable(false);
            rightButton.setClickable(false);
            routeButton.setClickable(false);

            PanelAnimator.animate(new DialogCloseCallback() {
				@Override
				public void onClose() {
					onBackPressed();
					hintView.setVisibility(View.INVISIBLE);
				}
				@Override
				public void onCancel(){
				}
			});
        } else if (view.getId() == R.id.panel_icon) {
        	EventLogger.logEvent(activity.getApplicationContext(), "10150", "10150");
        
            // setFlipped doesn't redraw, so invalidate follows it to apply the mirror.
            infoBar.setFlipped(true);
            navigating = true;

            infoBar.invalidate();
            hideWithAnimation();

            showStopButton();
        } else if (view.getId() == R.id.stop_nav_btn) {
        	// Only undoes a flip made by the panel icon click.
        	if (navigating) {
                infoBar.setFlipped(false);
                navigating = false;

                infoBar.invalidate();
                hideStopButton();
            }
		} else if (view.getId() == R.id.ar_btn) {
			EventLogger.logEvent(activity.getApplicationContext(), "10151", "10151"); 
			ModeManager.getInstance().recordAction("[AR]按钮点击");
		} else if (view.getId() == 2131165215) {
			MapScreenController.getInstance().hideMapLayers();
		}

    }

    @Override
    public void show() {
        // super.show() runs first, then the handler message starts the hide countdown, and
        // updateLayout repositions the labels so a changed ScreenConfig.orientation applies on
        // every show.
        super.show();
        handler.sendEmptyMessage(0);
        updateLayout();
    }
}
