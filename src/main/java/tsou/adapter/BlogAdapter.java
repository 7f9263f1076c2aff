/*
 * Builds list rows for blog entries in one of two layouts, chosen by the inherited mTypeID.
 * ID_1000 gets a card with a large logo and a detail button. Every other id gets a compact row
 * with a thumbnail, a title and a time line. Both paths recycle rows through a holder kept in the
 * row's plain tag, and the cast on reuse expects the holder type of the same path. Row data comes
 * from the inherited mData, and the click target uses the inherited mType and mTypeID.
 */
package tsou.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.BlogBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.widget.TimeView;
import tsou.widget.XImageView;

public class BlogAdapter extends TsouAdapter<BlogBean> {

	public BlogAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Calling equals on the constant sends a null mTypeID to the compact layout instead of
		// throwing.
		if (TypeConstant.ID_1000.equals(mTypeID)) {
			return getView1000(position, convertView, parent);
		}
		return getViewOther(position, convertView, parent);
	}

	private View getView1000(int position, View convertView, ViewGroup parent) {

		HolderView1000 holderView;

		if (null == convertView) {
			holderView = new HolderView1000();

			convertView = View.inflate(mContext, R.layout.blog_1000_item, null);
			holderView.logo = (XImageView) convertView.findViewById(R.id.logo);
			holderView.title = (TextView) convertView.findViewById(um.tsou.share.lib.R.id.title);

			ViewGroup.LayoutParams layoutParams = holderView.logo.getLayoutParams();
			// The logo height is half of six sevenths of the screen width. For example, sWidth 700
			// gives 700 * 6 / 7 / 2 = 300 pixels. It is set only at inflation, and recycled rows
			// keep it.
			layoutParams.height = (int) (StaticConstant.sWidth * 6f / 7f / 2f);
			
			holderView.tvDes = (TimeView) convertView.findViewById(R.id.tvDes);
			holderView.btnDetail = (Button) convertView.findViewById(R.id.btnDetail);
			
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView1000) convertView.getTag();
		}

		// The position goes under the R.id.logo key, so it sits beside the holder in the plain tag
		// without replacing it.
		convertView.setTag(R.id.logo, position);
		
		BlogBean data = mData.get(position);
		
		// The bean rides on the button's tag, and the handler reads it at click time, so the click
		// always matches the bean last bound to this row.
		holderView.btnDetail.setTag(data);
		holderView.btnDetail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TsouBean tag = (TsouBean) v.getTag();
				// Opens the content screen with this adapter's type, type id and the clicked bean.
				new Skip(mContext).skipToContentActivity(mType, mTypeID, tag);
			}
		});

		holderView.logo.setBlogBackgroundURL(data.getLogo());
		holderView.title.setText(data.getTitle());

		return convertView;
	}

	public View getViewOther(int position, View convertView, ViewGroup parent) {
		
		HolderView holderView;

		if (null == convertView) {
			holderView = new HolderView();

			convertView = View.inflate(mContext, R.layout.blog_list_item, null);
			holderView.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
			holderView.img = (XImageView) convertView.findViewById(R.id.news_item_image);
			holderView.title = (TextView) convertView.findViewById(R.id.news_item_title);
			holderView.time = (TextView) convertView.findViewById(R.id.news_item_time);
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}

		String imgUrl = getItem(position).getLogo();
		// An empty logo or the literal "0.gif" hides the thumbnail and sets its width to 0.
		if (TextUtils.isEmpty(imgUrl) || imgUrl.equals("0.gif")) {
			holderView.img.setVisibility(View.GONE);
			holderView.img.getLayoutParams().width = 0;
		} else {
			holderView.img.setVisibility(View.VISIBLE);
			holderView.img.setBlogBackgroundURL(getItem(position).getLogo());
			UIResize.setRelativeResizeUINew3(holderView.img, 130, 130);
		}

		// For chid 80758 the thumbnail is forced visible with the default blog logo, overriding
		// the branch above. It is sized square at 3/16 of the screen width, e.g. 640 gives 120. A
		// time icon is also placed left of the time text.
		if (HelpClass.isEqual(mData.get(position).getChid(), "80758")) {
			holderView.img.setVisibility(View.VISIBLE);
			holderView.img.setBackgroundResource(R.drawable.default_blog_logo);

			// 设置布局
			ViewGroup.LayoutParams params = holderView.img.getLayoutParams();
			params.width = StaticConstant.sWidth * 3 / 16;
			params.height = StaticConstant.sWidth * 3 / 16;

			Drawable drawable = mContext.getResources().getDrawable(R.drawable.blog_time_icon);
			// setCompoundDrawables draws nothing useful without bounds, so the drawable is given
			// its own minimum size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holderView.time.setCompoundDrawables(drawable, null, null, null);
		}

		holderView.title.setText(getItem(position).getTitle());

		// The time line is the first line of the content. Content without a newline is used whole.
		String time = getItem(position).getContent().split("\n")[0];
		holderView.time.setText(replaceBlank(time));// 显示原创时间

		return convertView;
	}

	/**
	 * 去除空格
	 */
	private String replaceBlank(String src) {
		// Returns an empty string for null input. Otherwise every whitespace character is removed,
		// e.g. "a b\tc" becomes "abc".
		String dest = "";
		if (src != null) {
			Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
			Matcher matcher = pattern.matcher(src);
			dest = matcher.replaceAll("");
		}
		return dest;
	}

	/**
	 * Holder for the ID_1000 card layout, stored in the row's plain tag.
	 */
	class HolderView1000 {
		public XImageView logo;
		public TextView title;
		public TimeView tvDes;
		public Button btnDetail;
	}
	
	class HolderView {
		LinearLayout llContent;
		XImageView img;
		TextView title;
		TextView time;
	}
}
