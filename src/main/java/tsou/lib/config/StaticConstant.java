/*
 * Mutable globals shared across screens: the screen size from AppStart, the search type, and the
 * home sidebar's avatar and nickname views. Login and logout write to these views.
 */
package tsou.lib.config;

import android.widget.TextView;

import tsou.widget.XImageView;

/**
 * 运行时的全局值
 */
public class StaticConstant {
	/** 屏幕宽高(像素),启动时设置 */
	public static int sWidth, sHeight;
	/** 搜索类型,""为全部 */
	public static String searchType = "";
	/** 首页侧栏的用户头像与昵称,登录与注销时更新 */
	public static XImageView currentImageLogo;
	/**
	 * Null until the home screen sets it; login, logout and the personal center all read it.
	 */
	public static TextView currentUser;
}
