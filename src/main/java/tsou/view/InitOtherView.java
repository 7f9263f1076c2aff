/*
 * Gathers the six XImageView children ximageview1 to ximageview6 from a given view and returns
 * them in that order.
 */
package tsou.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.widget.XImageView;

/**
 * 
 * @category 初始化额外的View
 */
public class InitOtherView {
	private View view;
	
	public List<XImageView> initOtherView(View view){
		// The view is stored first because findViewById looks each child up through this field.
		this.view = view;
		return findViewById(viewIds);
	}
	
	private int[] viewIds = {R.id.ximageview1,R.id.ximageview2,R.id.ximageview3,R.id.ximageview4,R.id.ximageview5,
			R.id.ximageview6};
	
	private List<XImageView> findViewById(int[] viewIds) {
		int count = 0;
		// A null or empty id array leaves count at 0, so the list comes back empty.
		if(viewIds != null && viewIds.length > 0) {
			count = viewIds.length;
		}
		List<XImageView> xImageViews = new ArrayList<XImageView>();
		for(int i = 0; i < count; i ++) {
			xImageViews.add((XImageView)view.findViewById(viewIds[i]));
		}
		return xImageViews;
	}
}
