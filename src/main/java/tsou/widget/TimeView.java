/*
 * A plain TextView subclass with the two standard constructors and no behaviour of its own.
 */
package tsou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示时间的TextView
 */
public class TimeView extends TextView {
	public TimeView(Context context) {
		super(context);
	}

	public TimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
