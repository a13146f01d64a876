/*
 * Opens the industry picker. If the shared category list is still empty, it starts loading
 * categories when online, or else posts -1 to the industry handler. Otherwise it shows the popup
 * under the dropdown view.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.RegisterActivity;

public class RegisterPickerClickListener implements android.view.View.OnClickListener {

	final RegisterActivity activity;
	
	public RegisterPickerClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (AppUtils.categoryGroups.size() == 0) {
			if (AppUtils.isNetworkAvailable(activity.context)) {
				// The progress indicator is made visible before loading starts.
				activity.industryProgress.setVisibility(View.VISIBLE);
				RegisterActivity.loadIndustriesFrom(activity);
			} else
				activity.industryHandler.sendEmptyMessage(-1);
		} else
			RegisterActivity.showIndustryPopupFrom(activity, activity.context, activity.dropdownView);
	}

}
