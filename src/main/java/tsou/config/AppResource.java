/*
 * Copies this app's drawable and color resource ids into the static TsouRescourse.drawable fields
 * when initResource is called.
 */
package tsou.config;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.config.TsouRescourse;

/**
 * @category 资源文件<br>
 */
public class AppResource{
	public static void initResource() {
		initDrawable();
	}	

	private static void initDrawable() {
		TsouRescourse.drawable.MENU_BG = -1;
		TsouRescourse.drawable.NEEDS_RADIO_BUTTON_BG = R.drawable.fb_radiobutton_bg;
		TsouRescourse.drawable.GUARD_ARRAY = new int[]{R.drawable.yindaoye1, R.drawable.yindaoye2};
		// GUARD_COLORS pairs by index with GUARD_ARRAY, and each has two entries.
		TsouRescourse.drawable.GUARD_COLORS = new int[]{R.color.yindaoye1, R.color.yindaoye2};
	}
}
