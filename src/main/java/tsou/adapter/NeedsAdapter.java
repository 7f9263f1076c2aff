/*
 * Supply-and-demand list adapter that reuses the blog rows unchanged.
 */
package tsou.adapter;

import android.content.Context;

/**
 * 供求列表:与博客列表相同的行(标题、首行时间、图片)
 */
public class NeedsAdapter extends BlogAdapter {
	public NeedsAdapter(Context context) {
		super(context);
	}
}
