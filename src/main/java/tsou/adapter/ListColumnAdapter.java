/*
 * Shows the child channels of a channel as plain text rows. Clicking a row opens that channel's
 * own list through Skip, so the rows handle their own clicks.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ChannelBean;
import tsou.lib.util.Skip;

/**
 * 栏目列表:每行一个子栏目,点击打开该栏目的列表
 */
public class ListColumnAdapter extends TsouAdapter<ChannelBean> {
	public ListColumnAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, android.R.layout.simple_list_item_1, null);
			// The listener is attached once, when the view is inflated; recycled views keep it.
			convertView.setOnClickListener(this);
		}
		// The position is rewritten on every bind because the view is recycled, so onClick always
		// reads the row's current position.
		convertView.setTag(position);
		((TextView) convertView).setText(getItem(position).getTitle());
		return convertView;
	}

	@Override
	public void onClick(View v) {
		new Skip(mContext).skipToListActivity(getItem((Integer) v.getTag()));
	}

	/**
	 * Returning false makes TsouListActivity ignore list item clicks, which leaves the row
	 * listener as the only handler.
	 */
	@Override
	public boolean isNeedOnItemClick() {
		return false;
	}
}
