/*
 * Feeds a Gallery an endlessly repeating strip of ad images. It reports Integer.MAX_VALUE items
 * and maps each position back into adBeans by remainder, so scrolling never reaches an end.
 * setAdBeans must supply a non-empty list before the gallery asks for items. Each getView builds a
 * new framed image view and ignores convertView.
 */
package tsou.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.bean.ADBean;
import tsou.lib.config.StaticConstant;
import tsou.widget.XImageView;

/**
 * gallery适配器
 * 
 */
public class GalleryAdapter extends BaseAdapter {

	/**
	 * The default size scales a 452 by 307 box on a 640-wide reference to the real screen width.
	 * For example, sWidth 1080 gives 762 wide by 518 high after integer division.
	 */
	private int imageHeight = StaticConstant.sWidth * 307 /640;
	private int imageWidth = StaticConstant.sWidth * 452 / 640;

	private List<ADBean> adBeans;
	private Context context;

	public GalleryAdapter(Context c) {
		this.context = c;
	}

	public void setAdBeans(List<ADBean> adBeans) {
		this.adBeans = adBeans;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	@Override
	public int getCount() {
		// This huge count is what lets the gallery scroll without end. getAdIndex folds every
		// position back into the real list.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return adBeans.get(getAdIndex(position));
	}

	@Override
	public long getItemId(int position) {
		return getAdIndex(position);
	}

	// 将无限循环的位置映射到实际数据下标
	private int getAdIndex(int position) {
		// The position wraps around the list. For example, with 3 ads, positions 0, 3 and 6 all
		// show the first ad.
		return position % adBeans.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int index = getAdIndex(position);
		LinearLayout linearLayout = new LinearLayout(context);
		// Gallery.LayoutParams is used because the parent is the Gallery. The current width and
		// height fields apply, so setter changes affect only views built afterwards.
		linearLayout.setLayoutParams(new Gallery.LayoutParams(imageWidth, imageHeight));
		
		// 图片背景
		linearLayout.setBackgroundResource(R.drawable.tourist_spot_bg);
		linearLayout.setGravity(Gravity.CENTER);

		XImageView imageView = new XImageView(context);
		imageView.setImageURL(adBeans.get(index).getLogo());

		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The image fills the same box as its frame and is stretched to it by FIT_XY.
		imageView.setLayoutParams(new ViewGroup.LayoutParams(imageWidth, imageHeight));
		linearLayout.addView(imageView);
		return linearLayout;
	}
}
