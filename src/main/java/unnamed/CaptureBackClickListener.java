/*
 * Back button handler for the capture screen; it only finishes the activity and keeps the default
 * transition, with no animation override.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.CaptureActivity;

public class CaptureBackClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    public CaptureBackClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
