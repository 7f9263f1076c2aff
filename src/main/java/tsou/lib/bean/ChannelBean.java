/*
 * Channel entry. TsouListActivity uses type to pick the TsouConfig adapter and passes typeid to it
 * as the row style.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/**
 * 栏目:type选择列表的适配器,typeid选择列表的样式
 */
public class ChannelBean extends TsouBean {
	private static final long serialVersionUID = 1L;

	private String logo;
	private String type;
	private String typeid;

	public String getLogo() {
		return logo;
	}

	public String getType() {
		return type;
	}

	public String getTypeid() {
		return typeid;
	}
}
