/*
 * Base for the parts of the home screen. The constructor stores the context and calls the
 * subclass's initView, which builds the view that getContainer returns. setData passes a server
 * result to onDataAttached and prints any exception it throws instead of passing it on. The
 * helpers inflate layouts and start activities through the stored context.
 */
package tsou.lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;

/**
 * 首页的组成部分:构造时initView()生成mContainer,数据到达后由onDataAttached填充
 */
public abstract class BaseView {
	protected Context mContext;
	protected View mContainer;

	public BaseView(Context context) {
		mContext = context;
		// initView runs inside the super constructor, so a subclass's own field initialisers have
		// not run yet when it is called.
		initView();
	}

	protected abstract void initView();

	protected abstract void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception;

	/** 交给该View数据 */
	public void setData(AsyncResult<? extends TsouBean> result) {
		try {
			onDataAttached(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public View getContainer() {
		return mContainer;
	}

	public Context getContext() {
		return mContext;
	}

	protected View inflate(int resource, ViewGroup root) {
		return LayoutInflater.from(mContext).inflate(resource, root);
	}

	protected void startActivity(Intent intent) {
		mContext.startActivity(intent);
	}

	/**
	 * mContext must be an Activity here, or the cast throws ClassCastException.
	 */
	protected void startActivityForResult(Intent intent, int requestCode) {
		((Activity) mContext).startActivityForResult(intent, requestCode);
	}

	/**
	 * Does nothing by default, so subclasses only override it when they handle clicks.
	 */
	public void onClick(View v) {
	}
}
