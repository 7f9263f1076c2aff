/*
 * A FrameLayout that shows or hides a bound menu view. init stores the menu, open makes it
 * VISIBLE, close sets it GONE, and isOpen reads its visibility. Until init is called, open and
 * close do nothing and isOpen returns false.
 */
package tsou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 左侧滑出菜单的容器:菜单显示在内容之上
 */
public class LeftSliderLayout extends FrameLayout {
	public interface OnLeftSliderLayoutStateListener {
		void OnLeftSliderLayoutStateChanged(boolean bIsOpen);

		boolean OnLeftSliderLayoutInterceptTouch(MotionEvent ev);
	}

	private View mMenu;

	public LeftSliderLayout(Context context) {
		super(context);
	}

	public LeftSliderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 绑定菜单View */
	public void init(View menu) {
		mMenu = menu;
	}

	public void open() {
		if (mMenu != null) {
			mMenu.setVisibility(View.VISIBLE);
		}
	}

	public void close() {
		if (mMenu != null) {
			mMenu.setVisibility(View.GONE);
		}
	}

	public boolean isOpen() {
		return mMenu != null && mMenu.getVisibility() == View.VISIBLE;
	}
}
