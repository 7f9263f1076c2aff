/*
 * Logout screen. The button clears the user id and resets the home sidebar to the "login" label
 * with no avatar.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.base.AppShareData;
import tsou.lib.config.StaticConstant;

/**
 * 设置:注销登录,首页恢复为未登录的昵称与头像
 */
public class MainSettingActivity extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_setting);
		findViewById(R.id.btn_logout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// "" is the value AppShareData uses for no logged-in user.
		AppShareData.userId = "";
		// Needs the home screen's sidebar views to exist in StaticConstant.
		StaticConstant.currentUser.setText(R.string.login);
		StaticConstant.currentImageLogo.setImageDrawable(null);
		finish();
	}
}
