/*
 * Advertisement entry: the base id and title plus a logo image.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class ADBean extends TsouBean {
	private static final long serialVersionUID = 1L;

	private String logo;

	public String getLogo() {
		return logo;
	}
}
