/*
 * Inflates the main_home_title layout into mContainer and ignores any data attached to it. isLogin
 * checks whether AppShareData.userId is non-empty.
 */
package tsou.view;

import android.content.Context;
import android.widget.ImageView;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.view.BaseView;

public class MainHomeTitleView extends BaseView {
	private ImageView home_search;

	public MainHomeTitleView(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.main_home_title, null);
	}

	/**
	 * This method is empty, so attached results change nothing here.
	 */
	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result)
			throws Exception {

	}

	/**
	 * 是否登录
	 */
	public boolean isLogin() {
		// An empty userId counts as not logged in.
		return !AppShareData.userId.equals("");
	}

}
