package com.norlevik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.PlatformInfo;

/**
 * Platform info (member menu "平台信息查询"): shows the stored user record, its id, name, avatar
 * and end time.
 */
public class InfoCheckActivity extends Activity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		finish();
		overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_check);
		findViewById(R.id.back).setOnClickListener(this);
		PlatformInfo user = AppUtils.currentUser;
		((TextView) findViewById(R.id.user_id)).setText("会员ID：" + user.getId());
		((TextView) findViewById(R.id.user_name)).setText("用户名：" + user.getName());
		((TextView) findViewById(R.id.end_time)).setText("到期时间：" + user.getEndTime());
		// Without an avatar the layout's portrait stays.
		if (!user.getAvatar().equals("")) {
			new ImageLoader(this).display(user.getAvatar(), (ImageView) findViewById(R.id.user_img));
		}
	}
}
