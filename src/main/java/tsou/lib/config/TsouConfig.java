/*
 * App-wide settings held in static fields, overwritten at startup by AppConfig.initConstants().
 * TsouListActivity finds the ADAPTER_* fields by name, so each field name must be ADAPTER_
 * followed by a channel type in upper case. Fields that are not set keep Java defaults: null,
 * false or 0.
 */
package tsou.lib.config;

import tsou.lib.base.TsouAdapter;
import tsou.lib.view.BaseView;

/**
 * @category APP配置的初始定义,由AppConfig.initConstants()覆盖
 */
public class TsouConfig {
	/** APP分类 */
	public enum Category {
		SHOPPING
	}

	/** 首页组成部分 */
	public enum HomePart {
		/**
		 * In MainHomeActivity, only OTHER produces a view.
		 */
		OTHER, GRID
	}

	/** 底部TAB */
	public enum BottomType {
		HOME, PERSEONAL, MAP, SEARCH, MORE
	}

	public static Category APP_CATEGORY;
	/**
	 * Channel id whose child channels fill the home screen.
	 */
	public static String APP_CID = "";
	public static String APP_SHARE_URL_INDENT, APP_WX_ID, APP_WX_KEY, APP_QQ_ID, APP_QQ_KEY;
	public static boolean HAS_QQ;

	/** 首页种类 */
	public static HomePart[] HOME_DEFINED_TYPE = {};
	/**
	 * Empty until initConstants, so the home screen has no parts by default.
	 */
	public static BottomType[] TAB_BOTTOM_TYPE = {};
	public static boolean HOME_HAS_WEATHER, HOME_HAS_TITLE_BAR, HOME_HAS_BOTTOM_TAB, LIST_HAS_COLUMN_TITLE;

	/**
	 * Integer settings default to 0 until initConstants sets them.
	 */
	public static int GRID_COLUMN, GRID_WIDTH, GRID_HEIGHT, GRID_DATA_START, GRID_DATA_END;
	public static boolean GRID_HAS_TITLE, GRID_HAS_HEADER_TITLE, MULTI_GRID;
	public static int[] MULTI_GRID_COLUMN, MULTI_GRID_WIDTH, MULTI_GRID_HEIGHT, MULTI_GRID_START, MULTI_GRID_END,
			MULTI_GRID_HORIZONTAL_SPACING_ARRAY, MULTI_GRID_VERTICAL_SPACING_ARRAY, MULTI_RECOMMEND_POS_ARRAY;
	public static int METRO_DATA_START, METRO_DATA_END, MULTI_RECOMMEND_NUM, MULTI_RECOMMEND_GRID_NUM, PAGER_COUNT;
	public static HomePart PAGER_SHOW_TYPE;

	/** HomePart.OTHER所显示的View */
	public static Class<? extends BaseView> VIEW_OTHER;

	/** 各栏目类型(ChannelBean.getType())的列表适配器 */
	@SuppressWarnings("rawtypes")
	public static Class<? extends TsouAdapter> ADAPTER_COMPANY, ADAPTER_GROUP, ADAPTER_PRODUCT, ADAPTER_BLOG,
			ADAPTER_NEWS, ADAPTER_NEWS1, ADAPTER_LISTCOLUMN, ADAPTER_SHOW, ADAPTER_NEEDS;

	public static int AD_SIZE, BOOT_SPLASH_TIME, BOOT_SPLASH_MULTI_NUM;
	public static boolean AD_AUTO_SCROLL, AD_COMPATIBLE, AD_HAS_TITLE, SPECIAL_INSIDE, SETTING_IS_PERSONAL_IN_SETTING,
			HAS_NOTIFICATION, BOOT_NEED_GUIDE, BOOT_NEED_SPLASH, BOOT_HAS_MULTI_SPLASH, IS_MY_COMPANY_STYLE,
			HOME_BG_ISOTHER, NEEDS_DETAILS_COMMENT;

	/** 菜单搜索是否搜索全部类型(否则只搜StaticConstant.searchType) */
	public static boolean IS_MENU_SEARCH_ALL;

	/** 列表单双行背景不同;背景是否包括图标 */
	public static boolean LISTVIEW_HAS_DIFFERENT_BG, LISTVIEW_HAS_BG_INCLUDE_ICON;

	/**
	 * Null until set, so any reader needs these arrays initialized first.
	 */
	public static String[] LISTVIEW_NO_DIVIDER, TSOULISTVIEW_RIGHT_SEARCH_ICON, NEEDS_NO_SEPARATE_QG;
}
