/*
 * First screen. It loads the app configuration and resources, records the screen size, then hands
 * over to the home screen and closes itself.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import tsou.config.AppConfig;
import tsou.config.AppResource;
import tsou.lib.config.StaticConstant;

/**
 * 启动界面:初始化配置与屏幕尺寸,然后进入首页
 */
public class AppStart extends Activity {
	/** 屏幕宽与640设计宽之比 */
	public static float scaleRate_W;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before MainHomeActivity starts, because the home reads TsouConfig while
		// building its layout.
		AppConfig.initConstants();
		AppResource.initResource();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		StaticConstant.sWidth = dm.widthPixels;
		StaticConstant.sHeight = dm.heightPixels;
		// Example: a 720 px wide screen gives 720 / 640 = 1.125.
		scaleRate_W = StaticConstant.sWidth / 640f;
		startActivity(new Intent(this, MainHomeActivity.class));
		// Finishing here keeps this screen out of the back stack.
		finish();
	}
}
