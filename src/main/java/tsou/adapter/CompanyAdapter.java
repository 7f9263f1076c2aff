/*
 * Renders ImageListBean items in several layouts picked by the inherited mTypeID. ID_1000, ID_1,
 * ID_0, ID_2501 and ID_400 share getView1000, and ID_2, ID_3 and ID_5 each have their own
 * single-item row. Any other id gets a two-column grid, where list row n holds items 2n and 2n+1.
 * getCount, isNeedOnItemClick and getView each test the type ids separately, so a new id has to be
 * handled the same way in all three. For ID_2, ID_3 and the grid cells, the adapter itself is the
 * click listener. Each clickable view carries an integer data index as its tag, which onClick
 * turns back into a bean.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.AdapterUtils;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.widget.XImageView;

/**
 * 通用adapter(list样式)
 * 
 */
public class CompanyAdapter extends TsouAdapter<ImageListBean> {

	private Context context;

	public CompanyAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		// Each single-item layout shows one row per bean.
		if (HelpClass.isEqual(mTypeID, TypeConstant.ID_1000, TypeConstant.ID_1, TypeConstant.ID_0, TypeConstant.ID_2501, TypeConstant.ID_3)) {
			return mData.size();
		}
		if (HelpClass.isEqual(mTypeID, TypeConstant.ID_2)) {
			return mData.size();
		}
		if (TypeConstant.ID_400.equals(mTypeID)) {
			return mData.size();
		}
		if (TypeConstant.ID_5.equals(mTypeID)) {
			return mData.size();
		}
		// 两列样式每行显示两项
		if (mData.size() % 2 == 0) {
			return mData.size() / 2;
		} else {
			// An odd count rounds up. For example, 5 items give 5 / 2 + 1 = 3 rows, and the last
			// row has only its left item.
			return mData.size() / 2 + 1;
		}
	}

	@Override
	public boolean isNeedOnItemClick() {
		// This is false only for the grid layout, whose image cells have their own click
		// listeners.
		if (HelpClass.isEqual(mTypeID, TypeConstant.ID_1000, TypeConstant.ID_1, TypeConstant.ID_0, TypeConstant.ID_2501)) {
			return true;
		} else if (HelpClass.isEqual(mTypeID, TypeConstant.ID_2)) {
			return true;
		} else if (TypeConstant.ID_400.equals(mTypeID)) {
			return true;
		} else if (TypeConstant.ID_5.equals(mTypeID)) {
			return true;
		} else if (TypeConstant.ID_3.equals(mTypeID)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Ids not matched below fall through to the two-column grid.
		if (HelpClass.isEqual(mTypeID, TypeConstant.ID_1000, TypeConstant.ID_2501, TypeConstant.ID_0, TypeConstant.ID_400)) {
			return getView1000(position, convertView, parent);
		}

		if (TypeConstant.ID_1.equals(mTypeID)) {
			return getView1000(position, convertView, parent);
		}

		if (TypeConstant.ID_2.equals(mTypeID)) {
			return getView2(position, convertView, parent);
		}

		if (TypeConstant.ID_3.equals(mTypeID)) {
			return getView3(position, convertView, parent);
		}

		if (HelpClass.isEqual(mTypeID, TypeConstant.ID_5)) {
			return getView5(position, convertView, parent);
		}

		return getViewOther(position, convertView, parent);
	}

	private View getView2(int position, View convertView, ViewGroup parent) {
		HolderView2 holderView;
		if (null == convertView) {
			convertView = View.inflate(mContext, R.layout.company_list_item_2, null);
			holderView = new HolderView2();
			holderView.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
			holderView.ivLogo = (XImageView) convertView.findViewById(R.id.ivLogo);
			holderView.tvDes = (TextView) convertView.findViewById(R.id.tvDes);

			// The holder is stored under the R.id.ivLogo key because the plain tag is overwritten
			// with the position on every bind.
			convertView.setTag(R.id.ivLogo, holderView);
		} else {
			holderView = (HolderView2) convertView.getTag(R.id.ivLogo);
		}

		ImageListBean imgListBean = getItem(position);

		holderView.tvTitle.setText(imgListBean.getTitle());
		holderView.ivLogo.setImageURL(imgListBean.getLogo());
		holderView.tvDes.setText(imgListBean.getDes());

		// The position tag and this listener let onClick find the bean for the whole row.
		convertView.setTag(position);
		convertView.setOnClickListener(this);

		return convertView;
	}

	private View getViewOther(int position, View convertView, ViewGroup parent) {
		HolderView holderView;
		if (null == convertView) {
			holderView = new HolderView();

			convertView = View.inflate(mContext, R.layout.news_list_item_image, null);
			holderView.imageViewList = (XImageView) convertView.findViewById(R.id.imageViewList);
			holderView.imageViewList1 = (XImageView) convertView.findViewById(R.id.imageViewList1);

			// Both cells share one LayoutParams instance. Width is (sWidth - 40) / 2 - 10 and
			// height is (sWidth - 40) / 8 * 3, in integer math. For example, sWidth 640 gives 290
			// wide by 75 * 3 = 225 high.
			ViewGroup.LayoutParams layoutParams = holderView.imageViewList.getLayoutParams();
			layoutParams.width = (StaticConstant.sWidth - 40) / 2 - 10;
			layoutParams.height = (StaticConstant.sWidth - 40) / 8 * 3;
			holderView.imageViewList.setLayoutParams(layoutParams);
			holderView.imageViewList1.setLayoutParams(layoutParams);

			holderView.textViewList = (TextView) convertView.findViewById(R.id.textViewList);
			holderView.textViewList1 = (TextView) convertView.findViewById(R.id.textViewList1);
			ViewGroup.LayoutParams textViewParams = holderView.textViewList.getLayoutParams();
			textViewParams.width = (StaticConstant.sWidth - 40) / 2 - 10;
			holderView.textViewList.setLayoutParams(textViewParams);
			holderView.textViewList1.setLayoutParams(textViewParams);

			holderView.price = (TextView) convertView.findViewById(R.id.price);
			holderView.price1 = (TextView) convertView.findViewById(R.id.price1);

			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}

		// Row n shows bean 2n on the left and bean 2n + 1 on the right.
		int index = position * 2;

		// Both cells' parents are shown again first, because a recycled row may have had one
		// hidden for a missing item.
		try {
			((View) holderView.textViewList.getParent()).setVisibility(View.VISIBLE);
			((View) holderView.textViewList1.getParent()).setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}

		// If index is past the end, the lookup throws and the catch hides the left cell's parent.
		try {
			holderView.textViewList.setText(mData.get(index).getTitle());

			String image_url = mData.get(index).getLogo();
			String price = mData.get(index).getPrice2();
			// A null price hides the price view; "0.0" shows a no-quote label, any other value gets
			// a yuan sign.
			if (price != null) {
				holderView.price.setVisibility(View.VISIBLE);
				// The string "0.0" is the only price shown as the no-quote text.
				if ("0.0".equals(price)) {
					holderView.price.setText("暂无报价");
				} else {
					holderView.price.setText("￥" + price);
				}
			} else {
				holderView.price.setVisibility(View.INVISIBLE);
			}
			holderView.imageViewList.setImageURL8(image_url);
			// The tag holds the data index, not the row position, so onClick resolves the bean
			// under this cell.
			holderView.imageViewList.setTag(index);
			holderView.imageViewList.setOnClickListener(this);
		} catch (Exception e) {
			try {
				((View) holderView.textViewList.getParent()).setVisibility(View.INVISIBLE);
			} catch (Exception e2) {
			}
		}

		try {
			// The right cell mirrors the left at index + 1. In the last row of an odd-sized list
			// this lookup fails, the catch hides the cell, and the row shows a single item.
			holderView.textViewList1.setText(mData.get(index + 1).getTitle());

			String price = mData.get(index + 1).getPrice2();
			if (price != null) {
				holderView.price1.setVisibility(View.VISIBLE);
				if ("0.0".equals(price)) {
					holderView.price1.setText("暂无报价");
				} else {
					holderView.price1.setText("￥" + price);
				}
			} else {
				holderView.price1.setVisibility(View.INVISIBLE);
			}

			String image_url = mData.get(index + 1).getLogo();
			holderView.imageViewList1.setImageURL8(image_url);
			holderView.imageViewList1.setTag(index + 1);
			holderView.imageViewList1.setOnClickListener(this);
		} catch (Exception e) {
			try {
				((View) holderView.textViewList1.getParent()).setVisibility(View.INVISIBLE);
			} catch (Exception e2) {
			}
		}

		if (TypeConstant.ID_1.equals(mTypeID)) {
			if (TypeConstant.IMAGE.equals(mType)) {
				holderView.textViewList1.setVisibility(View.GONE);
				holderView.textViewList.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	private View getView3(int position, View convertView, ViewGroup parent) {
		HolderView3 holderView;
		if (null == convertView) {
			holderView = new HolderView3();
			convertView = View.inflate(mContext, R.layout.company_list_item_3, null);

			holderView.logoIV = (XImageView) convertView.findViewById(R.id.item_image);
			holderView.titleTV = (TextView) convertView.findViewById(R.id.item_title);
			holderView.desTV = (TextView) convertView.findViewById(R.id.item_des);

			// The holder uses a keyed tag, as in getView2, because the plain tag holds the
			// position.
			convertView.setTag(R.id.item_image, holderView);
		} else {
			holderView = (HolderView3) convertView.getTag(R.id.item_image);
		}

		String image_url = mData.get(position).getLogo();
		holderView.logoIV.setImageURL(image_url);

		// 设置高度
		holderView.logoIV.getLayoutParams().height = (int) AdapterUtils.getImageHeight(AppStart.scaleRate_W, 120);

		holderView.titleTV.setText(mData.get(position).getTitle());
		holderView.desTV.setText(mData.get(position).getAddress());

		convertView.setTag(position);
		convertView.setOnClickListener(this);

		return convertView;
	}

	private View getView5(int position, View convertView, ViewGroup parent) {
		HolderView5 holderView;
		if (null == convertView) {
			holderView = new HolderView5();
			convertView = View.inflate(mContext, R.layout.company_5_layout, null);

			holderView.image = (XImageView) convertView.findViewById(R.id.item_image);
			holderView.title = (TextView) convertView.findViewById(R.id.item_title);
			holderView.des = (TextView) convertView.findViewById(R.id.item_des);

			ViewGroup.LayoutParams params = holderView.image.getLayoutParams();
			// The height is three quarters of the screen width divided by four, which is 3/16 of
			// the width. For example, 640 gives 120. It is computed in float and then truncated.
			params.height = (int) ((StaticConstant.sWidth / 4F * 3F) / (4F));
			holderView.image.invalidate();

			convertView.setTag(holderView);
		} else {
			holderView = (HolderView5) convertView.getTag();
		}

		ImageListBean bean = mData.get(position);

		holderView.image.setImageURL(bean.getLogo());
		holderView.title.setText(bean.getTitle());
		holderView.des.setText(bean.getDes());

		return convertView;
	}

	private View getView1000(int position, View convertView, ViewGroup parent) {
		// The chid is read before inflation because it decides the layout for ID_1.
		String child = mData.get(position).getChid();
		HolderView1 holderView;
		if (null == convertView) {
			holderView = new HolderView1();

			// The layout is chosen only when a row is first inflated. For ID_1, chid 84517 uses
			// company_list_item_0 and other chids use company_list_item_2501. Otherwise ID_2501
			// uses company_list_item_2501 and the rest use company_list_item_0. A recycled row
			// keeps the layout it was built with.
			if (HelpClass.isEqual(mTypeID, TypeConstant.ID_1)) {

				if (HelpClass.isEqual(child, "84517")) {

					convertView = View.inflate(mContext, R.layout.company_list_item_0, null);

				} else {
					convertView = View.inflate(mContext, R.layout.company_list_item_2501, null);
				}
			} else {

				if (HelpClass.isEqual(mTypeID, TypeConstant.ID_2501)) {

					convertView = View.inflate(mContext, R.layout.company_list_item_2501, null);
				} else {

					convertView = View.inflate(mContext, R.layout.company_list_item_0, null);
				}
			}

			holderView.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
			holderView.image = (XImageView) convertView.findViewById(R.id.item_image);

			holderView.title = (TextView) convertView.findViewById(R.id.item_title);
			holderView.address = (TextView) convertView.findViewById(R.id.item_address);
			holderView.tel = (TextView) convertView.findViewById(R.id.item_tel);
			holderView.des = (TextView) convertView.findViewById(R.id.item_describe);

			ViewGroup.LayoutParams params = holderView.image.getLayoutParams();
			// Same 3/16-of-width image height as getView5, e.g. 640 gives 120.
			params.height = (int) ((StaticConstant.sWidth / 4F * 3F) / (4F));
			holderView.image.invalidate();

			convertView.setTag(holderView);
		} else {
			holderView = (HolderView1) convertView.getTag();
		}

		if (TsouConfig.LISTVIEW_HAS_DIFFERENT_BG) {
			// 设置ListView Item单数，双数背景颜色
			View myView = TsouConfig.LISTVIEW_HAS_BG_INCLUDE_ICON ? convertView : holderView.llContent;
			// Even positions get the even background and odd positions the odd one. The second
			// flag decides whether the whole row or only llContent is painted.
			myView.setBackgroundResource(position % 2 == 0 ? TsouRescourse.drawable.LIST_VIEW_EVEN_BG : TsouRescourse.drawable.LIST_VIEW_ODD_BG);
		}

		ImageListBean bean = mData.get(position);

		// For chid 84537, a "0.gif" logo is replaced by the bundled default icon. All other beans
		// load their logo URL.
		if (HelpClass.isEqual(child, "84537") && bean.getLogo().equals("0.gif")) {

			holderView.image.setImageResource(R.drawable.default_commpany_icon);
		} else {

			holderView.image.setImageURL(bean.getLogo());
		}

		// These null checks let layouts that lack a view still bind.
		if (holderView.des != null) {
			holderView.des.setText(bean.getDes());
		}

		if (holderView.title != null) {
			holderView.title.setText(bean.getTitle());
		}

		// 这些栏目显示登记时间，隐藏电话
		if (HelpClass.isEqual(child, "84517", "84537")) {

			// Every ".0" in the registration time is removed, not only a trailing one. For
			// example, "3.0" becomes "3". The phone line is hidden but keeps its space.
			holderView.address.setText(bean.getRegtime().replace(".0", ""));
			holderView.tel.setVisibility(View.INVISIBLE);

		} else {

			if (holderView.address != null) {
				// An empty value is shown as a single full-width space instead of empty text.
				holderView.address.setText(HelpClass.isEmpty(bean.getAddress()) ? "　" : "" + bean.getAddress());
			}

			if (holderView.tel != null) {
				holderView.tel.setText(HelpClass.isEmpty(bean.getTel()) ? "　" : "" + bean.getTel());
			}
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The tag is always an Integer. It is the row position for ID_2 and ID_3, and the data
		// index for grid cells.
		int position = (Integer) v.getTag();

		ImageListBean bean = mData.get(position);

		String iid = bean.getIid();
		// Opens the company content screen with the bean's iid and this adapter's type and type
		// id.
		new Skip(mContext).skipToCompanyContentActivity(iid, mType, mTypeID, "", bean, bean);
	}

	/**
	 * Holder for getView1000 rows. Lookups may be null where the chosen layout lacks that view,
	 * which is why binding checks them.
	 */
	class HolderView1 {
		public XImageView image;
		public TextView title;
		public TextView address;
		public TextView tel;
		public TextView des;
		public ImageView phone;
		public LinearLayout llContent;
	}

	class HolderView3 {
		public XImageView logoIV;
		public TextView titleTV;
		public TextView desTV;
	}

	class HolderView5 {
		public XImageView image;
		public TextView title;
		public TextView des;
	}

	/**
	 * Holder for a grid row with two cells: suffix-less fields belong to the left item and the "1"
	 * fields to the right one.
	 */
	class HolderView {
		XImageView imageViewList;
		XImageView imageViewList1;

		TextView textViewList;
		TextView textViewList1;

		TextView price;
		TextView price1;
	}

	class HolderView2 {
		XImageView ivLogo;
		TextView tvTitle;
		TextView tvDes;
	}
}
