/*
 * Image-list entry with description, contact, sale count, two prices and hot/new flags. Every
 * value is kept as the string the server sends.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class ImageListBean extends TsouBean {
	private static final long serialVersionUID = 1L;

	private String logo;
	private String des;
	private String address;
	private String chid;
	private String regtime;
	private String tel;
	private String numsale;
	private String price1;
	private String price2;
	private String isHot;
	private String isNew;

	/** 条目ID */
	public String getIid() {
		return getId();
	}

	public String getLogo() {
		return logo;
	}

	public String getDes() {
		return des;
	}

	public String getAddress() {
		return address;
	}

	public String getChid() {
		return chid;
	}

	public String getRegtime() {
		return regtime;
	}

	public String getTel() {
		return tel;
	}

	public String getNumsale() {
		return numsale;
	}

	public String getPrice1() {
		return price1;
	}

	public String getPrice2() {
		return price2;
	}

	public String getIsHot() {
		return isHot;
	}

	public String getIsNew() {
		return isNew;
	}
}
