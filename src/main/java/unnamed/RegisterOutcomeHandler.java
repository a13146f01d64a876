/*
 * Reacts on the UI thread to registration results by msg.what. Code -19 shows the text in msg.obj,
 * and -1 and -2 report a bad number or a network problem. Code 19 saves the current user, shows
 * the text and opens the main screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.MainActivity;
import com.norlevik.activity.RegisterActivity;
import com.norlevik.m.hcsc.R;

public class RegisterOutcomeHandler extends Handler {

	final RegisterActivity activity;
	
	public RegisterOutcomeHandler(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		
		case -19:
			activity.requestProgress.setVisibility(View.INVISIBLE);
			// String.valueOf turns a null obj into the text "null" rather than throwing.
			String data = String.valueOf(msg.obj);
			AppUtils.showToast(activity.context, data);
			break;
			
		// 错误的手机号（继续显示网络提示）
		case -1:
			AppUtils.showToast(activity.context, "您输入的手机号码不合法 ");
			// With no break here, control falls into case -2, so an invalid number shows both
			// toasts. Neither path hides the progress bar.
			activity.telInput.setFocusable(true);
			
		// 网络等问题
		case -2:
			AppUtils.showToast(activity.context, "网络连接故障！ ");
			break;
			
		case 19:
			activity.requestProgress.setVisibility(View.INVISIBLE);
			// 保存平台到本地
			PlatformDatabase database = new PlatformDatabase(activity.context);
			// The user saved is AppUtils.currentUser, so it must be filled in before message 19
			// arrives. The database is closed right after saving.
			database.savePlatform(AppUtils.currentUser);
			database.close();
			AppUtils.showToast(activity.context, String.valueOf(msg.obj));
			
			// 保存登录状态
			AppUtils.selectedTab = 4;
			
			// 跳到主界面
			Intent intent = new Intent(activity.context, MainActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
			break;
			
		}
	}

}
