/*
 * Handles the add-address save result. Code 0 shows a success toast, returns result code 1 and
 * closes the screen. Any other code hides the spinner and shows msg.obj as the error.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.AddAddressActivity;
import com.norlevik.m.hcsc.R;

public class SaveAddressResultHandler extends Handler {
    final AddAddressActivity activity;

    public SaveAddressResultHandler(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // String.valueOf turns a null obj into the text "null" instead of throwing.
        String errorMsg = String.valueOf(msg.obj);
        if(msg.what == 0) {
            AppUtils.showToast(activity.context, "地址添加成功!");
            activity.saveProgress.setVisibility(View.INVISIBLE);
            Intent mIntent = new Intent();
            // Result code 1 answers the address manager, which started this screen with request
            // code 1.
            activity.setResult(1, mIntent);
            activity.finish();
            activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
        } else {
            activity.saveProgress.setVisibility(View.INVISIBLE);
            AppUtils.showToast(activity.context, errorMsg);
        }
    }
}
