package tsou.lib.util;

/**
 * String helpers: isEqual matches str against several values, isEmpty treats null and "" alike.
 */
public class HelpClass {
	/** str与values中任意一个相等 */
	public static boolean isEqual(String str, String... values) {
		for (String value : values) {
			// Each entry in values must be non-null; a null str simply never matches.
			if (value.equals(str)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
