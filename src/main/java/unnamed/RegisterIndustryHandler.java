/*
 * Handles the replies to the industry request on the register screen: 5 hides the spinner and
 * opens the industry popup, -5 hides it and toasts a request error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.RegisterActivity;

public class RegisterIndustryHandler extends Handler {

	final RegisterActivity activity;
	
	public RegisterIndustryHandler(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// Any other what value is ignored.
		switch (msg.what) {
		// 服务器异常
		case -5 : {
			activity.industryProgress.setVisibility(View.INVISIBLE);
			AppUtils.showToast(activity.context, "请求异常！");
			break;
		}
		// 网络等问题
		case -1:
			// Unlike -5, this case leaves industryProgress visible.
			AppUtils.showToast(activity.context, "网络连接故障！ ");
			break;
		// 得到行业信息
		case 5:
			activity.industryProgress.setVisibility(View.INVISIBLE);
			RegisterActivity.showIndustryPopupFrom(activity, activity.context, activity.dropdownView);
			break;
		}
	}

}
