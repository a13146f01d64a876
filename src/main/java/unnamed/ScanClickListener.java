/*
 * Opens CaptureActivity for result with request code 1 and FLAG_ACTIVITY_CLEAR_TOP; started
 * through the fragment, so the reply arrives in HomeFragment.onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.CaptureActivity;

class ScanClickListener implements View.OnClickListener {
	final HomeFragment owner;

	ScanClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(owner.context, CaptureActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.startActivityForResult(intent, 1);
	}
}
