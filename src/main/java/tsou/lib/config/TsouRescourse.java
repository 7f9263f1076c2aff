/*
 * Static resource ids and id arrays that AppResource.initResource() fills at startup.
 */
package tsou.lib.config;

/**
 * @category 资源配置,由AppResource.initResource()设置
 */
public class TsouRescourse {
	public static class drawable {
		public static int MENU_BG, NEEDS_RADIO_BUTTON_BG, LIST_VIEW_EVEN_BG, LIST_VIEW_ODD_BG;
		public static int[] GUARD_ARRAY, GUARD_COLORS;
	}
}
