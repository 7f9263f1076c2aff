/*
 * Scales a height from the 640-px design width: scale 1.125 and height 400 give 450.
 */
package tsou.lib.util;

public class AdapterUtils {
	/** 按640宽设计的高度换算到当前屏幕 */
	public static float getImageHeight(float scale, int height) {
		return scale * height;
	}
}
