/*
 * Group-buy list adapter that draws each row with ProductAdapter's getView3 and counts exactly one
 * row per data entry.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 团购列表:每行一个条目(group_1_item)
 */
public class GroupAdapter extends ProductAdapter {
	public GroupAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getView3(position, convertView, parent);
	}
}
