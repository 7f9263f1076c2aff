/*
 * Renders a list of ImageListBean items in one of four row layouts chosen by mTypeID, which mData,
 * mType and mContext come with from TsouAdapter. ID_3 shows one group-style row per item, ID_2 one
 * full-width row per item, and ID_1 or any other value pairs two items per row, so getCount and
 * getView must agree on this mapping. In paired layouts row n shows items 2n and 2n+1. Each layout
 * caches its child views in its own holder class on the row, and every clickable view carries an
 * absolute data index so onClick can find the bean and open the product detail screen through
 * Skip.
 */
package tsou.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.Skip;
import tsou.widget.XImageView;

public class ProductAdapter extends TsouAdapter<ImageListBean> {
	public ProductAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// Paired layouts need one row per two items, rounded up: 5 items give 5/2+1 = 3 rows, the
		// last holding only item 4, while 4 items give 2 rows.
		return TypeConstant.ID_2.equals(mTypeID) ? mData.size() : TypeConstant.ID_3.equals(mTypeID) ? mData.size() : mData.size() % 2 == 0 ? mData.size() / 2 : mData.size() / 2 + 1;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ID_3, ID_2 and ID_1 are tested in that order, and any other type value falls through to
		// the two-cell getView0 layout.
		return TypeConstant.ID_3.equals(mTypeID) ? getView3(position, convertView, parent) : TypeConstant.ID_2.equals(mTypeID) ? getView2(position, convertView, parent) : TypeConstant.ID_1.equals(mTypeID) ? getView1(position, convertView, parent): getView0(position, convertView, parent);
	}
	
	/**
	 * Fills a two-cell row with title, current price, struck-through old price and sold count for
	 * items position*2 and position*2+1.
	 */
	private View getView0(int position, View convertView, ViewGroup parent){
		HolderView0 holder = null;
		if(convertView == null){
			holder = new HolderView0();
			convertView = View.inflate(mContext, R.layout.pro_0_item, null);
			holder.imageViewList = (XImageView)convertView.findViewById(R.id.imageViewList);
			LayoutParams params = holder.imageViewList.getLayoutParams();
			// Integer division runs before the multiply: with sWidth 720, width is 680/2-10 = 330
			// and height is 680/8*3 = 85*3 = 255.
			params.width = (StaticConstant.sWidth-40)/2-10;
			params.height = (StaticConstant.sWidth-40)/8*3;
			holder.imageViewList1 = (XImageView)convertView.findViewById(R.id.imageViewList1);
			params = holder.imageViewList1.getLayoutParams();
			params.width = (StaticConstant.sWidth-40)/2-10;
			params.height = (StaticConstant.sWidth-40)/8*3;
			holder.textViewList = (TextView)convertView.findViewById(R.id.textViewList);
			holder.textViewList1 = (TextView)convertView.findViewById(R.id.textViewList1);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.price1 = (TextView) convertView.findViewById(R.id.price1);
			holder.priceOld = (TextView) convertView.findViewById(R.id.price_old);
			holder.priceOld1 = (TextView) convertView.findViewById(R.id.price_old1);
			holder.des = (TextView) convertView.findViewById(R.id.numsale);
			holder.des1 = (TextView) convertView.findViewById(R.id.numsale1);
			convertView.setTag(holder);
		}else{
			holder = (HolderView0)convertView.getTag();
		}
		String image_url = null;
		// Absolute index of the left cell; the right cell shows count+1.
		int count = position*2;
		// A recycled row may still have a cell hidden from an earlier odd-length last row, so both
		// cell containers are shown again first.
		try{
			((View)holder.textViewList.getParent()).setVisibility(View.VISIBLE);
			((View)holder.textViewList1.getParent()).setVisibility(View.VISIBLE);
		}catch(Exception e){}
		// Any exception here, including an index past the end of mData, hides the left cell's
		// container.
		try{
			holder.textViewList.setText(mData.get(count).getTitle());
			image_url = mData.get(count).getLogo();

			String price = mData.get(count).getPrice2();
			// A null price hides the view but INVISIBLE keeps its space. Only the exact string
			// "0.0" is replaced by the no_quotation text; any other string is shown as it is.
			if(price!=null){
				holder.price.setVisibility(View.VISIBLE);
				if("0.0".equals(price)){
					holder.price.setText(R.string.no_quotation);
				}else{
					holder.price.setText(price);
				}
			}else{
				holder.price.setVisibility(View.INVISIBLE);
			}

			holder.des.setText("已售"+mData.get(count).getNumsale()+"个");
			holder.priceOld.setText(mData.get(count).getPrice1() + "元");
			
			// setFlags replaces every paint flag, so the combined value set on the next line is
			// what stays in effect.
			holder.priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
			holder.priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //消除锯齿
			
			holder.imageViewList.setImageURL(image_url, false);
			// onClick reads this plain tag as the index into mData.
			holder.imageViewList.setTag(count);
			holder.imageViewList.setOnClickListener(this);
		}catch(Exception e){
			try{
				((View)holder.textViewList.getParent()).setVisibility(View.INVISIBLE);
			}catch(Exception ee){}
		}
		// On an odd-length last row mData.get(count+1) throws, and the catch makes the right cell
		// INVISIBLE so the left cell keeps its width.
		try{
			holder.textViewList1.setText(mData.get(count+1).getTitle());

			String price1 = mData.get(count+1).getPrice2();
			if(price1!=null){
				holder.price1.setVisibility(View.VISIBLE);
				if("0.0".equals(price1)){
					holder.price1.setText(R.string.no_quotation);
				}else{
					holder.price1.setText(price1);
				}
			}else{
				holder.price1.setVisibility(View.INVISIBLE);
			}

			holder.des1.setText("已售"+mData.get(count+1).getNumsale()+"个");
			holder.priceOld1.setText(mData.get(count+1).getPrice1() + "元");
			
			holder.priceOld1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
			holder.priceOld1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //消除锯齿

			image_url = mData.get(count+1).getLogo();
			holder.imageViewList1.setImageURL(image_url, false);
			holder.imageViewList1.setTag(count+1);
			holder.imageViewList1.setOnClickListener(this);
		}catch(Exception e){
			try{
				((View)holder.textViewList1.getParent()).setVisibility(View.INVISIBLE);
			}catch(Exception ee){}
		}
		if(TypeConstant.ID_1.equals(mTypeID)&&TypeConstant.IMAGE.equals(mType)){
			holder.textViewList1.setVisibility(View.GONE);
			holder.textViewList.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Reuses the pro_0_item layout with wider images and a hot or new badge per cell. The left
	 * cell has no exception guard because count is always below mData.size() when position is
	 * below getCount().
	 */
	public View getView1(int position, View convertView, ViewGroup parent){
		HolderView1 holder = null;
		if(convertView == null){
			holder = new HolderView1();
			convertView = View.inflate(mContext, R.layout.pro_0_item, null);
			holder.proLogo = (XImageView)convertView.findViewById(R.id.imageViewList);
			LayoutParams params = holder.proLogo.getLayoutParams();
			params.width = (StaticConstant.sWidth-40)/2;
			params.height = (StaticConstant.sWidth-40)/8*3;
			holder.proIcon = (XImageView)convertView.findViewById(R.id.imageViewList_icon);
			holder.proTitle = (TextView)convertView.findViewById(R.id.textViewList);
			holder.proPrice = (TextView) convertView.findViewById(R.id.price);
			holder.proLogo1 = (XImageView)convertView.findViewById(R.id.imageViewList1);
			params = holder.proLogo1.getLayoutParams();
			params.width = (StaticConstant.sWidth-40)/2;
			params.height = (StaticConstant.sWidth-40)/8*3;
			holder.proIcon1 = (XImageView)convertView.findViewById(R.id.imageViewList_icon1);
			holder.proTitle1 = (TextView)convertView.findViewById(R.id.textViewList1);
			holder.proPrice1 = (TextView) convertView.findViewById(R.id.price1);
			holder.lineView1 = convertView.findViewById(R.id.view_line1);
			convertView.setTag(holder);
		}else{
			holder = (HolderView1)convertView.getTag();
		}
		int count = position*2;
		ImageListBean bean = mData.get(count);
		holder.proLogo.setImageURL(bean.getLogo());
		holder.proLogo.setTag(count);
		holder.proLogo.setOnClickListener(this);
		holder.proTitle.setText(bean.getTitle());
		holder.proPrice.setText("￥:"+bean.getPrice2());
		// When both flags are "1", the hot badge wins.
		if(bean.getIsHot().equals("1")||bean.getIsNew().equals("1")){
			holder.proIcon.setVisibility(View.VISIBLE);
			if(bean.getIsHot().equals("1")){
				holder.proIcon.setImageResource(R.drawable.hot_icon);
			}else{
				holder.proIcon.setImageResource(R.drawable.new_icon);
			}
		}else{
			holder.proIcon.setVisibility(View.GONE);
		}
		
		// A recycled row may carry the hidden divider and second cell of an odd-length last row, so
		// both are shown again first.
		holder.lineView1.setVisibility(View.VISIBLE);
		((View)holder.proTitle1.getParent()).setVisibility(View.VISIBLE);
		// Fills the right cell; a missing count+1 item is caught below.
		try{
			bean = mData.get(count+1);
			holder.proLogo1.setImageURL(bean.getLogo());
			holder.proLogo1.setTag(count+1);
			holder.proLogo1.setOnClickListener(this);
			holder.proTitle1.setText(bean.getTitle());
			holder.proPrice1.setText("￥:"+bean.getPrice2());
			if(bean.getIsHot().equals("1")||bean.getIsNew().equals("1")){
				holder.proIcon1.setVisibility(View.VISIBLE);
				if(bean.getIsHot().equals("1")){
					holder.proIcon1.setImageResource(R.drawable.hot_icon);
				}else{
					holder.proIcon1.setImageResource(R.drawable.new_icon);
				}
			}else{
				holder.proIcon1.setVisibility(View.GONE);
			}
		}catch(Exception e){
			try{
				// The divider is removed entirely while the right cell only turns INVISIBLE, so
				// the row keeps its two-column spacing.
				holder.lineView1.setVisibility(View.GONE);
				((View)holder.proTitle1.getParent()).setVisibility(View.INVISIBLE);
			}catch(Exception ee){}
		}
		return convertView;
	}

	/**
	 * One full-width item per row, with the image scaled to the screen width.
	 */
	public View getView2(int position, View convertView, ViewGroup parent){
		HolderView2 holder = null;
		if(convertView == null){
			holder = new HolderView2();
			convertView = View.inflate(mContext, R.layout.pro_2_item, null);
			holder.proLogo = (XImageView)convertView.findViewById(R.id.ivLogo);
			MarginLayoutParams params = (MarginLayoutParams)holder.proLogo.getLayoutParams();
			// The ratio comes from the layout's own size: a 200x100 image gives 0.5, so with
			// sWidth 720 and 10-pixel side margins the image becomes 700 wide and 350 high.
			final float scale = (params.height*1f)/params.width;
			params.width = StaticConstant.sWidth-params.leftMargin-params.rightMargin;
			params.height = (int) (params.width*scale);
			holder.proTitle = (TextView)convertView.findViewById(R.id.tvTitle);
			holder.proPrice = (TextView) convertView.findViewById(R.id.tvPrice);
			convertView.setTag(holder);
		}else{
			holder = (HolderView2)convertView.getTag();
		}
		// The index goes under the R.id.proLogo key because the plain tag already holds the
		// holder; onClick reads this key for ID_2.
		convertView.setTag(R.id.proLogo, position);
		ImageListBean bean = mData.get(position);
		holder.proLogo.setImageURL(bean.getLogo());
		holder.proTitle.setText(bean.getTitle());
		holder.proPrice.setText(bean.getPrice2());
		return convertView;
	}
	
	public View getView3(int position, View convertView, ViewGroup parent){
		HolderView3 holder = null;
		if(convertView == null){
			holder = new HolderView3();
			// The holder goes under the R.id.groupLogo key because the plain tag is set to the
			// position below for onClick.
			convertView = View.inflate(mContext, R.layout.group_1_item, null);
			holder.groupLogo = (XImageView)convertView.findViewById(R.id.groupLogo);
			holder.groupTitle = (TextView)convertView.findViewById(R.id.groupTitle);
			holder.groupPriceNow = (TextView)convertView.findViewById(R.id.groupPriceNow);
			holder.groupPriceOld = (TextView)convertView.findViewById(R.id.groupPriceOld);
			convertView.setTag(R.id.groupLogo, holder);
		}else{
			holder = (HolderView3)convertView.getTag(R.id.groupLogo);
		}
		// The whole row is the click target, and its plain tag is refreshed with the current
		// position on every bind.
		convertView.setOnClickListener(this);
		convertView.setTag(position);
		ImageListBean bean = mData.get(position);
		holder.groupLogo.setImageURL(bean.getLogo(),true);
		holder.groupTitle.setText(bean.getTitle());
		// The current price is shown in units of 万 with one decimal place; the old price is shown
		// unchanged.
		holder.groupPriceNow.setText(priceReplace(bean.getPrice2()));
		holder.groupPriceOld.setText(bean.getPrice1());
		return convertView;
	}

	/**
	 * Divides by 1000 and rounds to whole thousands, then divides by 10 to get ten-thousands with
	 * one decimal: "123456" becomes 123.456, then 123, then "12.3万", and "120000" becomes "12.0万".
	 * A non-numeric string makes parseDouble throw NumberFormatException.
	 */
	private String priceReplace(String p){
		double s = Math.round(Double.parseDouble(p)/1000);
		return s/10+"万";
	}
	/**
	 * Opens the product detail screen for the clicked item, passing its iid, the adapter's mType
	 * and mTypeID, an empty string, and the bean in two argument slots.
	 */
	@Override
	public void onClick(View v) {
		// For ID_2 the index comes from the R.id.proLogo keyed tag that getView2 sets. Otherwise it
		// comes from the plain tag, which each layout sets to the absolute data index.
		int position = TypeConstant.ID_2.equals(mTypeID) ? (Integer)v.getTag(R.id.proLogo) : (Integer)v.getTag();
		ImageListBean bean = mData.get(position);
		String iid = bean.getIid();
		new Skip(mContext).skipToProductContentActivity(iid, mType, mTypeID, "", bean , bean);
	}
	
	/**
	 * Views of one pro_0_item row for getView0; fields ending in 1 belong to the right cell.
	 */
	class HolderView0{
		public XImageView imageViewList;
		public XImageView imageViewList1;
		public TextView textViewList;
		public TextView textViewList1;
		public TextView price;
		public TextView price1;
		public TextView priceOld;
		public TextView priceOld1;
		public TextView des;
		public TextView des1;
		public LinearLayout llFather;
		public LinearLayout llFather1;
	}
	/**
	 * Views of one pro_0_item row for getView1, including the hot or new badge of each cell and
	 * the divider before the right cell.
	 */
	class HolderView1{
		public XImageView proLogo;
		public XImageView proLogo1;
		public XImageView proIcon;
		public XImageView proIcon1;
		public TextView proTitle;
		public TextView proTitle1;
		public TextView proPrice;
		public TextView proPrice1;
		public ImageView proArrow;
		public View lineView1;
	}
	/**
	 * Views of one pro_2_item row for getView2.
	 */
	class HolderView2{
		public XImageView proLogo;
		public TextView proTitle;
		public TextView proPrice;
	}
	/**
	 * Views of one group_1_item row for getView3, stored under the R.id.groupLogo tag key.
	 */
	class HolderView3{
		public XImageView groupLogo;
		public TextView groupTitle;
		public TextView groupPriceNow;
		public TextView groupPriceOld;
	}
}
