/*
 * Blog entry with a logo, a parent channel id and a content text, in addition to the base id and
 * title.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class BlogBean extends TsouBean {
	private static final long serialVersionUID = 1L;

	private String logo;
	private String chid;
	private String content;

	public String getLogo() {
		return logo;
	}

	public String getChid() {
		return chid;
	}

	public String getContent() {
		return content;
	}
}
