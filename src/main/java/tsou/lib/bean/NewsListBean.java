/*
 * News entry with a logo, a description and a parent channel id; a logo of "0.gif" means no image.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class NewsListBean extends TsouBean {
	private static final long serialVersionUID = 1L;

	private String logo;
	private String des;
	private String chid;

	public String getLogo() {
		return logo;
	}

	public String getDes() {
		return des;
	}

	public String getChid() {
		return chid;
	}
}
