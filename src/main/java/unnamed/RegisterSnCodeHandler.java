/*
 * Handles the replies to the SMS verification request: 20 masks the phone, stores the returned
 * code and shows step two; -20 toasts the server's msg; -1 toasts a network error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.RegisterActivity;

public class RegisterSnCodeHandler extends Handler {

	final RegisterActivity activity;
	
	public RegisterSnCodeHandler(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		
		// 网络等问题
		case -1:
			
			AppUtils.showToast(activity.context, "网络连接故障！ ");
			break;
			
		case -20:
			activity.requestProgress.setVisibility(View.INVISIBLE);
			String errMsg = msg.getData().getString("msg");
			AppUtils.showToast(activity.context, errMsg);
			break;
			
		case 20:
			activity.requestProgress.setVisibility(View.INVISIBLE);
			
			// 显示手机号
			String mobile = activity.telInput.getText().toString().trim();
			// Keeps the first three characters and everything from index 7 on, so "12345678901"
			// shows as "123****8901"; the trimmed input must hold at least 7 characters.
			activity.telText.setText(mobile.substring(0, 3) + "****" + activity.telInput.getText().toString().trim().substring(7));
			
			msg.getData().getString("msg");

			// 保存短信验证码
			activity.snCode = msg.getData().getString("sn_code");
			
			// 切换页面
			activity.step1Layout.setVisibility(View.INVISIBLE);
			// Step two is shown only after snCode has been stored.
			activity.step2Layout.setVisibility(View.VISIBLE);
			break;
			
		}
	}

}
