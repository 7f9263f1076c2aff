/*
 * String constants for channel typeids and one type name. Compare them with equals, since the
 * values arrive as JSON strings.
 */
package tsou.lib.config;

/**
 * 栏目样式(typeid)与类型常量
 */
public class TypeConstant {
	public static final String ID_0 = "0";
	public static final String ID_1 = "1";
	public static final String ID_2 = "2";
	public static final String ID_3 = "3";
	public static final String ID_5 = "5";
	public static final String ID_400 = "400";
	public static final String ID_1000 = "1000";
	public static final String ID_2501 = "2501";
	public static final String IMAGE = "image";
}
