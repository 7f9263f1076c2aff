/*
 * Sets the static configuration fields inherited from TsouConfig when initConstants runs. These
 * include the app category, ids and share suffix, the home page parts and bottom tabs, grid,
 * multi-grid, pager and ad sizes, and boot, list and needs options. It also fills the class-typed
 * fields with the view and adapter classes to use. The method only assigns values and checks
 * nothing, so a value set here is kept as written.
 */
package tsou.config;

import tsou.adapter.BlogAdapter;
import tsou.adapter.CompanyAdapter;
import tsou.adapter.GroupAdapter;
import tsou.adapter.ListColumnAdapter;
import tsou.adapter.NeedsAdapter;
import tsou.adapter.NewsListAdapter;
import tsou.adapter.ProductAdapter;
import tsou.lib.adapter.ShowAdapter;
import tsou.lib.config.TsouConfig;
import tsou.view.OtherView;

/**
 * @category APP的配置(修改配置查看注释即可,详细的初始定义请看TsouConfig.java)
 */
public class AppConfig extends TsouConfig {

	/**
	 * The multi-grid arrays are parallel by index, one entry per section. Section 0 has 4 columns
	 * at 158 by 200 and covers types 0 to 4. Section 1 has 2 columns at 158 by 150 and runs from
	 * type 4 with end -1, which the grid fields above mark as all.
	 */
	public static void initConstants() {
		/**
		 * APP分类
		 */
		APP_CATEGORY = Category.SHOPPING;
		/**
		 * APP的栏目ID
		 */
		APP_CID = "2153";

		/**
		 * 分享URL后面续上的标识
		 */
		APP_SHARE_URL_INDENT = "0g0CfB";

		/******************************************微信配置********************************************************/
		// 00-00-00-00-00
		// APP的微信ID
		APP_WX_ID = "WX_APP_ID_PLACEHOLDER";
		// APP的微信key
		APP_WX_KEY = "WX_APP_KEY_PLACEHOLDER";
		/*******************************************QQ配置********************************************************/
		// 00-00-00-00-00
		// 是否有QQ配置
		HAS_QQ = true;
		// APP的QQ ID
		APP_QQ_ID = "QQ_APP_ID_PLACEHOLDER";
		// APP的QQ KEY
		APP_QQ_KEY = "QQ_APP_KEY_PLACEHOLDER";

		/**************************************APP的首页部分配置****************************************************/

		// 00-02-00-00-00
		/**
		 * APP首页种类,可多选(顺序从左到右，自行调整即可)
		 */
		HOME_DEFINED_TYPE = new HomePart[] { HomePart.OTHER };

		// 00-02-01-00-00
		/**
		 * MENU:<br>
		 * 底部TAB栏部分设置,可多选(顺序从左到右，自行调整即可)
		 */
		TAB_BOTTOM_TYPE = new BottomType[] { BottomType.HOME, // 首页
				BottomType.PERSEONAL, // 我的
				BottomType.MAP, // 地图
				BottomType.SEARCH, // 搜索
				BottomType.MORE // 选项
		};

		// 00-02-02-00-00
		/**
		 * MENU:<br>
		 * 首页是否显示天气
		 */
		HOME_HAS_WEATHER = false;

		/***
		 * 00-02-02-00-01 是否有 title bar（标题头）
		 */
		HOME_HAS_TITLE_BAR = false;

		/***
		 * 00-02-02-00-02 是否有 bottom tab（底部菜单）
		 */
		HOME_HAS_BOTTOM_TAB = false;

		// 00-03-01-00-00 PAGER:<br>
		/**
		 * 分页：列表中是否需要加栏目标题
		 */
		LIST_HAS_COLUMN_TITLE = false;

		// 00-04-01-00-00 GRID:<br>(图)
		/**
		 * 图标：列数
		 */
		GRID_COLUMN = 4;

		/**
		 * 图标：宽(以xhdpi为基准进行适配)
		 */
		GRID_WIDTH = 158;

		/**
		 * 图标：高(以xhdpi为基准进行适配)
		 */
		GRID_HEIGHT = 70;

		/**
		 * 图标：起始类型
		 */
		GRID_DATA_START = 0;

		/**
		 * 图标：结束类型(-1为全部)
		 */
		GRID_DATA_END = -1;

		/**
		 * 显示标题：是否有
		 */
		GRID_HAS_TITLE = false;

		/**
		 * 显示标题条：是否有
		 */
		GRID_HAS_HEADER_TITLE = false;

		// 00-05-01-00-00 MULTI_GRID:<br>
		/** 多宫格 */
		MULTI_GRID = false;

		/***
		 * 多宫格：通过数组传入多种分类
		 */
		/** 多宫格：列数 */
		MULTI_GRID_COLUMN = new int[] { 4, 2 };

		/** 多宫格：宽(以xhdpi为基准进行适配) */
		MULTI_GRID_WIDTH = new int[] { 158, 158 };

		/** 多宫格：高(以xhdpi为基准进行适配) */
		MULTI_GRID_HEIGHT = new int[] { 200, 150 };

		/** 多宫格：起始类型 */
		MULTI_GRID_START = new int[] { 0, 4 };
		
		/** 多宫格：结束类型 */
		MULTI_GRID_END = new int[] { 4, -1 };
		/** 多宫格：横向间距 */
		MULTI_GRID_HORIZONTAL_SPACING_ARRAY = new int[2];
		/**多宫格：纵向间距*/
		MULTI_GRID_VERTICAL_SPACING_ARRAY = new int[2];

		// 00-06-01-00-00 D_METRO:<br>
		/**
		 * 磁贴：标签起始类型
		 */
		METRO_DATA_START = 0;

		/**
		 * 磁贴：标签结束类型(-1为全部)
		 */
		METRO_DATA_END = -1;

		// 00-07-01-00-00 MULTI_RECOMMEND:<br>
		/**
		 * 推荐类型：推荐位(指定型:只支持指定第1、2、3、4、5、6、7、8、9....,可指定多个同性质)
		 */
		MULTI_RECOMMEND_POS_ARRAY = new int[] { 1 };
		/** 推荐类型：推荐数量 */
		MULTI_RECOMMEND_NUM = 3;
		/** 图标数量：推荐数量 */
		MULTI_RECOMMEND_GRID_NUM = 1;

		// 00-08-01-00-00 SHOW_VIEW:<br>
		/**
		 * 秀图：轮播图数量
		 */
		PAGER_COUNT = 4;

		/** 轮播图样式 */
		PAGER_SHOW_TYPE = HomePart.GRID;

		// OtherView matches the home page list above, whose only part is HomePart.OTHER.
		VIEW_OTHER = OtherView.class;

		/** Adapter适配器列表 */
		ADAPTER_COMPANY = CompanyAdapter.class;
		ADAPTER_GROUP = GroupAdapter.class;
		ADAPTER_PRODUCT = ProductAdapter.class;
		ADAPTER_BLOG = BlogAdapter.class;
		ADAPTER_NEWS = NewsListAdapter.class;
		// ADAPTER_NEWS1 uses the same NewsListAdapter class as ADAPTER_NEWS.
		ADAPTER_NEWS1 = NewsListAdapter.class;
		ADAPTER_LISTCOLUMN = ListColumnAdapter.class;
		// ShowAdapter comes from the library package, while every other adapter here comes from
		// tsou.adapter.
		ADAPTER_SHOW = ShowAdapter.class;
		ADAPTER_NEEDS = NeedsAdapter.class;

		// 00-09-00-00-00 AD_VIEW:<br>
		/***
		 * ad界面：广告数量
		 */
		AD_SIZE = 10;

		/***
		 * ad界面：是否支持自动滚动
		 */
		AD_AUTO_SCROLL = true;

		AD_COMPATIBLE = false;

		AD_HAS_TITLE = false;

		SPECIAL_INSIDE = false;

		SETTING_IS_PERSONAL_IN_SETTING = false;

		IS_MENU_SEARCH_ALL = true;

		HAS_NOTIFICATION = true;

		BOOT_NEED_GUIDE = true;

		BOOT_NEED_SPLASH = true;

		BOOT_HAS_MULTI_SPLASH = false;

		BOOT_SPLASH_TIME = 4000;

		// A count of 1 fits with BOOT_HAS_MULTI_SPLASH being false.
		BOOT_SPLASH_MULTI_NUM = 1;

		// These are empty arrays rather than null, so they hold no entries.
		LISTVIEW_NO_DIVIDER = new String[] {};

		TSOULISTVIEW_RIGHT_SEARCH_ICON = new String[] {};

		IS_MY_COMPANY_STYLE = true;

		HOME_BG_ISOTHER = true;
		
		// This array holds a single id.
		NEEDS_NO_SEPARATE_QG = new String[] { "84526" };
		
		NEEDS_DETAILS_COMMENT = true;
	}
}
