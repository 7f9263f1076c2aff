/*
 * Overwrites a view's layout width and height, in pixels, and reapplies the params so the view
 * lays out again.
 */
package tsou.lib.util;

import android.view.View;
import android.view.ViewGroup;

public class UIResize {
	/** 设置控件宽高(像素,调用者已按屏幕换算) */
	public static void setRelativeResizeUINew3(View view, int width, int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = width;
		lp.height = height;
		view.setLayoutParams(lp);
	}
}
