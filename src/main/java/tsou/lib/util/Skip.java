/*
 * Navigation helpers. A channel opens TsouListActivity. Every content method ends in showContent,
 * which opens the server's Content_Page for an id in WebViewShow, titled with the bean's title.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.TsouListActivity;
import tsou.lib.activity.WebViewShow;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.NetworkConstant;

/**
 * 界面跳转
 */
public class Skip {
	private Context mContext;

	public Skip(Context context) {
		mContext = context;
	}

	/** 打开栏目列表 */
	public void skipToListActivity(ChannelBean bean) {
		// TsouListActivity reads the bean back from the "Extra" extra.
		mContext.startActivity(new Intent(mContext, TsouListActivity.class).putExtra("Extra", bean));
	}

	public void skipToContentActivity(String type, String typeId, TsouBean bean) {
		// Type and typeId are not used; the page is chosen by the bean's id alone.
		showContent(bean.getId(), bean);
	}

	public void skipToNewsContentActivity(String chid, String type, String typeId, String title, TsouBean bean) {
		showContent(bean.getId(), bean);
	}

	public void skipToCompanyContentActivity(String id, String type, String typeId, String title, TsouBean bean, TsouBean data) {
		// The explicit id picks the page, and the bean only gives the title.
		showContent(id, bean);
	}

	public void skipToProductContentActivity(String id, String type, String typeId, String title, TsouBean bean, TsouBean data) {
		showContent(id, bean);
	}

	/** 在WebViewShow中打开服务器上该条目的页面 */
	private void showContent(String id, TsouBean bean) {
		Intent intent = new Intent(mContext, WebViewShow.class);
		intent.putExtra("ExtraTitle", bean.getTitle());
		intent.putExtra("ExtraWebUrl", NetworkConstant.sPortServe() + "Content_Page?id=" + id);
		mContext.startActivity(intent);
	}
}
