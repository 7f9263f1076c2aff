/*
 * Builds endpoint URLs on the current NetworkConstant server.
 */
package tsou.lib.util;

import tsou.lib.config.NetworkConstant;

/**
 * 服务器接口地址
 */
public class ServersPort {
	private static final ServersPort instance = new ServersPort();

	public static ServersPort getInstance() {
		return instance;
	}

	/** 广告列表 */
	public String Adv_List() {
		return NetworkConstant.sPortServe() + "Adv_List";
	}

	/** 栏目id下的条目(子栏目或信息)列表 */
	public String News_List(String id) {
		return NetworkConstant.sPortServe() + "News_List?id=" + id;
	}
}
