/*
 * Base server URL: the system property tsou.server when set, otherwise the local default; it can
 * be reassigned at runtime.
 */
package tsou.lib.config;

/**
 * 服务器地址(设置项:系统属性tsou.server,默认本机)
 */
public class NetworkConstant {
	public static String sServer = System.getProperty("tsou.server", "http://127.0.0.1:8080/");

	public static String sPortServe() {
		return sServer;
	}
}
