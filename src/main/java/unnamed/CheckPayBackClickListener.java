/*
 * Back button handler for the CheckPayInfo screen: it finishes the screen and plays the same
 * new_push_left exit pair.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.CheckPayInfo;
import com.norlevik.m.hcsc.R;

public class CheckPayBackClickListener implements View.OnClickListener {
    final CheckPayInfo info;

    public CheckPayBackClickListener(CheckPayInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        info.finish();
        info.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
    }
}
