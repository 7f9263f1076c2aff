/*
 * Base list adapter that holds the channel type, the row style id and the item list for its
 * subclasses. setData replaces all three at once and refreshes the list. TsouListActivity and
 * MainSearchActivity call it from their background tasks' onPostExecute.
 */
package tsou.lib.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类:mType为栏目类型,mTypeID为列表样式
 */
public abstract class TsouAdapter<T> extends BaseAdapter implements View.OnClickListener {
	protected Context mContext;
	/**
	 * Starts empty, so getCount is 0 until setData runs.
	 */
	protected List<T> mData = new ArrayList<T>();
	protected String mType;
	protected String mTypeID;

	public TsouAdapter(Context context) {
		mContext = context;
	}

	/** 设置栏目类型、样式与数据 */
	public void setData(String type, String typeId, List<T> data) {
		mType = type;
		mTypeID = typeId;
		// The caller's list is kept as is, so later changes to it show up in the adapter.
		mData = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public T getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position; items have no separate id here.
		return position;
	}

	/**
	 * No-op by default; subclasses that use themselves as row listeners override it.
	 */
	@Override
	public void onClick(View v) {
	}

	/**
	 * true时由列表的点击打开该行的条目;默认每行一个条目时为true
	 */
	public boolean isNeedOnItemClick() {
		// The base getCount returns mData.size(), so this is true unless a subclass counts rows
		// differently, for example several items per row.
		return getCount() == mData.size();
	}
}
