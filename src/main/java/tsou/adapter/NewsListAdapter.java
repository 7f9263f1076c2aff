/*
 * Binds NewsListBean items to focus_topic_item rows with a title, a description and an optional
 * image. A logo of "0.gif" marks an item as having no image.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NewsListBean;
import tsou.widget.XImageView;

/**
 * 新闻列表:标题、简介与图片(focus_topic_item),"0.gif"不显示图片
 */
public class NewsListAdapter extends TsouAdapter<NewsListBean> {
	public NewsListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.focus_topic_item, null);
		}
		NewsListBean bean = getItem(position);
		XImageView logo = (XImageView) convertView.findViewById(R.id.focus_topic_item_logo);
		// Visibility is set on every bind, because a recycled row may still carry the image layout
		// of an item that had one.
		boolean hasLogo = !"0.gif".equals(bean.getLogo());
		convertView.findViewById(R.id.focus_topic_item_layout).setVisibility(hasLogo ? View.VISIBLE : View.GONE);
		if (hasLogo) {
			// The URL is only loaded for visible images, so hidden rows start no image load.
			logo.setImageURL(bean.getLogo());
		}
		((TextView) convertView.findViewById(R.id.focus_topic_item_title)).setText(bean.getTitle());
		((TextView) convertView.findViewById(R.id.focus_topic_item_des)).setText(bean.getDes());
		return convertView;
	}
}
