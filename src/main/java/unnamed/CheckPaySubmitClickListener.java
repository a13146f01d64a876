/*
 * Submit button handler of CheckPayInfo.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.norlevik.activity.CheckPayInfo;

public class CheckPaySubmitClickListener implements View.OnClickListener {
    final CheckPayInfo info;

    public CheckPaySubmitClickListener(CheckPayInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // new Handler() binds to the Looper of the click's thread, so the posted task runs on that
        // thread after onClick returns.
        Handler handler = new Handler();
        handler.post(new CheckPaySubmitTask(this));
    }
}
