/*
 * Common base for server data items. Gson fills the private fields from JSON keys of the same
 * name. Serializable lets a bean travel as an Intent extra, as Skip does with ChannelBean.
 */
package tsou.lib.base;

import java.io.Serializable;

/**
 * 所有数据bean的基类,字段名与服务器的JSON键相同
 */
public class TsouBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
