package tsou.lib.base;

/**
 * 全局共享数据
 */
public class AppShareData {
	/** 登录用户的ID,未登录时为"" */
	public static String userId = "";
}
