/*
 * Show list adapter that draws each row as one large image with ProductAdapter's getView2, and
 * counts one row per data entry.
 */
package tsou.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import tsou.adapter.ProductAdapter;

/**
 * 秀图列表:每行一张大图(pro_2_item)
 */
public class ShowAdapter extends ProductAdapter {
	public ShowAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getView2(position, convertView, parent);
	}
}
