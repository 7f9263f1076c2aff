/*
 * Builds a home screen with a left slide-out menu, an auto-cycling ad gallery with dot indicators,
 * a set of channel images and up to three focus-topic rows. initView inflates the layout, sizes
 * views from the StaticConstant screen size and wires the click listeners. onDataAttached then
 * fills the channel images and starts the AD and FocusTopic tasks with the shared handler, which
 * takes ad beans as message 1 and topics as message 2. Message 1 also starts the timer, whose task
 * posts message 0 every three seconds to advance the gallery. indexTemp is shared by that tick and
 * the gallery's selection listener, so auto-scrolling resumes from wherever the user swiped.
 */
package tsou.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.adapter.GalleryAdapter;
import tsou.cloud.AD;
import tsou.cloud.FocusTopic;
import tsou.lib.activity.LoadOrRegister;
import tsou.lib.activity.LocationSourceActivity;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.activity.MainSearchActivity;
import tsou.lib.activity.MainSettingActivity;
import tsou.lib.activity.PersonalCenterActivity;
import tsou.lib.activity.WebViewShow;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.NetworkConstant;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.lib.util.Utils;
import tsou.lib.view.BaseView;
import tsou.widget.LeftSliderLayout;
import tsou.widget.XImageView;
import tsou.zxing.MipcaActivityCapture;

/**
 * 其它界面
 */
public class OtherView extends BaseView implements View.OnClickListener, LeftSliderLayout.OnLeftSliderLayoutStateListener {
	private View main_menu_bar;		//侧面栏

	private LinearLayout silderLayout;
	private LeftSliderLayout main_slider_layout;
	/**
	 * Image views returned by InitOtherView; fillView pairs each with the channelBeans entry at
	 * the same index, so the channel list must be at least as long as this list.
	 */
	private List<XImageView> xImageViews;

	private RadioButton home;
	private RadioButton saoyisao;
	private RadioButton map;
	private RadioButton more;
	private RadioButton search;

	private ImageView homeMenu;
	private ImageView homePersonal;

	private RelativeLayout rlLogo;
	private TextView username;
	private XImageView imgUserLogo;// 用户logo
	private XImageView imgLogoBg;// 用户logo
	//图片广告
	private Gallery gallery;
	private LinearLayout pointLayout;
	private List<ADBean> adBeans;
	private List<ChannelBean> channelBeans;
	//焦点论坛
	private List<NewsListBean> focusTopic;
	private LinearLayout focusTopicLayout;



	private LinearLayout homeTop;
	private GalleryAdapter adapter;
	/**
	 * One dot per ad; dot j is highlighted when the gallery position modulo the ad count equals j.
	 */
	private ImageView[] imageViews;
	/**
	 * Filled only by the personal-center click handlers; userTopImage decodes it only if a
	 * non-empty value was stored before it runs.
	 */
	private String loadImg = null;// 用户头像数据
	private String url_head;
	/**
	 * The ad index shown is this value modulo the ad count, e.g. 2005 % 4 = 1, so with four ads
	 * the gallery opens on the second ad.
	 */
	private int indexTemp = 2005;	//这里首先给gallery设置一个特别大的值。默认就在中间，然后实现向左划也是继续轮询  
	/**
	 * Shared by the ad rotation: message 1 schedules the single task on it, and message 0 cancels
	 * it. A TimerTask can be scheduled only once, so message 1 must arrive at most once per
	 * instance.
	 */
	Timer timer = new Timer();


	public OtherView(Context context) {
		super(context);
	}

	/**
	 * 主界面广告
	 */
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			// Runs on the timer's background thread, so it only posts a message and leaves the
			// gallery to be moved by the handler.
			Message message = new Message();
			message.what = 0;
			handler.sendMessage(message);
		}
	};
	/**
	 * Bound to the looper of the thread that constructs this view, so every gallery and layout
	 * change below runs on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// Once the home is destroyed, the first tick cancels the timer, which ends its thread.
				if (((Activity) mContext).isDestroyed()) {
					timer.cancel();
					break;
				}
				// Moving forward one position keeps scrolling in one direction, e.g. 2005 becomes
				// 2006, which with four ads shows ad 2.
				indexTemp += 1;
				gallery.setSelection(indexTemp);
				break;
			case 1:
				//广告数据
				adBeans = (List<ADBean>) msg.obj;

				adapter = new GalleryAdapter(mContext);
				adapter.setAdBeans(adBeans);
				gallery.setAdapter(adapter);
				// Places the gallery at the large starting index so the user can also swipe left.
				gallery.setSelection(indexTemp);

				//布局参数
				final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(5, 5, 5, 5);			

				//小点布局参数				
				final int count = adBeans.size();	//得到图片数量
				// With an empty ad list no dots are created.
				imageViews = new ImageView[count];	//小点的数量

				//创建相应数量的圆点对象数组
				for (int i = 0; i < count; i++) {
					//实例化小点对象
					ImageView imageView = new ImageView(mContext);
					//设置布局
					imageView.setLayoutParams(lp);
					//设置内边距
					imageView.setPadding(1, 1, 1, 1);
					//将创建的每个小点添加到数组中
					imageViews[i] = imageView;
					//初始时第1个小点设为选中的效果
					if (i == 1) {
						// Only dot 1 starts highlighted, which matches the starting position when
						// indexTemp modulo the ad count is 1.
						imageViews[i].setBackgroundResource(R.drawable.select_yes);
					} else {
						imageViews[i].setBackgroundResource(R.drawable.select_no);
					}
					//将imageView布局到里面去
					pointLayout.addView(imageViews[i]);
				}

				gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
						int count = adBeans.size();
						// Maps the gallery position back to an ad index, e.g. position 2006 with
						// four ads gives ad 2.
						int i = position % count;
						// Without a connection only a toast is shown and no page opens.
						if (Utils.isConnect(getContext())) {
							ADBean bean = adBeans.get(i);
							Intent intent = new Intent(getContext(), WebViewShow.class);
							intent.putExtra("ExtraTitle", "详情");
							// The detail page is the server's Adv_Page endpoint with the ad id as
							// query parameter, shown in WebViewShow under a fixed title.
							intent.putExtra("ExtraWebUrl", NetworkConstant.sPortServe() + "Adv_Page?id=" + bean.getId());
							getContext().startActivity(intent);
						} else {
							Toast.makeText(getContext(), R.string.waiting_no_net, Toast.LENGTH_SHORT).show();
						}
					}

				});

				gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View v, int position, long arg3) {
						// Stores the current position, including swipes, so the next timer tick
						// continues from it.
						indexTemp = position;
						int count = adBeans.size();
						int i = position % count;

						// Exactly one dot, the one at the mapped ad index, gets the selected
						// drawable.
						for (int j = 0; j < imageViews.length; j++) {
							if (j == i) {
								imageViews[j].setBackgroundResource(R.drawable.select_yes);
							} else {
								imageViews[j].setBackgroundResource(R.drawable.select_no);
							}
						}
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

				//每3秒轮询
				timer.schedule(task, 3000, 3000);
				break;
			case 2:
				// FocusTopic sends only a non-empty list; the second and third topics are shown when
				// the server has them.
				focusTopic = (List<NewsListBean>) msg.obj;
				focusTopicLayout.addView(getFocusTopicView(0));
				if (focusTopic.size() > 1)
					focusTopicLayout.addView(getFocusTopicView(1));
				if (focusTopic.size() > 2)
					focusTopicLayout.addView(getFocusTopicView(2));
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void initView() {
		// Must come first, because every lookup below reads from mContainer.
		mContainer = inflate(R.layout.other_view, null);

		xImageViews = new InitOtherView().initOtherView(mContainer);

		main_menu_bar = mContainer.findViewById(R.id.main_menu_bar);
		silderLayout = (LinearLayout) mContainer.findViewById(R.id.ll_group);
		main_slider_layout = (LeftSliderLayout) mContainer.findViewById(R.id.main_slider_layout);

		home = (RadioButton) mContainer.findViewById(R.id.home);
		saoyisao = (RadioButton) mContainer.findViewById(R.id.saoyisao);
		map = (RadioButton) mContainer.findViewById(R.id.map);
		more = (RadioButton) mContainer.findViewById(R.id.more);
		search = (RadioButton) mContainer.findViewById(R.id.search);

		homeMenu = (ImageView) mContainer.findViewById(R.id.home_menu);
		homePersonal = (ImageView) mContainer.findViewById(R.id.home_personal);


		gallery = (Gallery) mContainer.findViewById(R.id.gallery_classify_gallery);
		pointLayout = (LinearLayout) mContainer.findViewById(R.id.gallery_classify_ll);

		homeTop = (LinearLayout) mContainer.findViewById(R.id.home_top_ll);

		focusTopicLayout = (LinearLayout) mContainer.findViewById(R.id.focus_topic_ll);


		// Sizing happens before listeners are attached, using screen dimensions that
		// StaticConstant must already hold.
		setLayoutParams();

		userTopImage();

		home.setOnClickListener(this);
		saoyisao.setOnClickListener(this);
		map.setOnClickListener(this);
		more.setOnClickListener(this);
		homeMenu.setOnClickListener(this);
		homePersonal.setOnClickListener(this);
		search.setOnClickListener(this);
	}


	@Override
	public void OnLeftSliderLayoutStateChanged(boolean bIsOpen) {
	}

	@Override
	public boolean OnLeftSliderLayoutInterceptTouch(MotionEvent ev) {
		return false;
	}


	/**
	 * Sizes come from fractions of the screen width. At a width of 720, the top bar is 720*11/80 =
	 * 99 px high, the menu is 720*356/640 = 400 px wide after integer division, and each button is
	 * 720*5/32 = 112 px high.
	 */
	private void setLayoutParams() {
		//顶部lay
		ViewGroup.LayoutParams lp = homeTop.getLayoutParams();
		//顶部容器高度需要适应不同屏幕
		lp.height = StaticConstant.sWidth * 11 / 80;
		homeTop.setLayoutParams(lp);

		//侧栏
		lp = silderLayout.getLayoutParams();
		lp.width = StaticConstant.sWidth * 356 / 640;
		lp.height = StaticConstant.sHeight;
		silderLayout.setLayoutParams(lp);
		//侧栏按钮
		lp = home.getLayoutParams();
		// A single LayoutParams object is shared by all five menu buttons, so they all get the
		// same size.
		lp.width = StaticConstant.sWidth * 356 / 640;
		lp.height = StaticConstant.sWidth * 5 / 32;
		home.setLayoutParams(lp);
		saoyisao.setLayoutParams(lp);
		map.setLayoutParams(lp);
		more.setLayoutParams(lp);
		search.setLayoutParams(lp);


	}

	/**
	 * 给imageView填充图片
	 */
	private void fillView() {
		// The first three images are 63/640 of the screen width high and the rest 73/640, i.e. 63
		// and 73 px on a 640-wide screen.
		for (int i = 0; i < xImageViews.size(); i++) {
			ViewGroup.LayoutParams lp = xImageViews.get(i).getLayoutParams();
			if (i >= 0 && i < 3) {
				lp.height = StaticConstant.sWidth * 63 / 640;
			}
			else {
				lp.height = StaticConstant.sWidth * 73 / 640;
			}
			xImageViews.get(i).setLayoutParams(lp);
			final ChannelBean bean = channelBeans.get(i);
			xImageViews.get(i).setImageURL(bean.getLogo());
			// The bean is kept in the tag so the click listener reads the channel from the clicked
			// view itself.
			xImageViews.get(i).setTag(bean);
			xImageViews.get(i).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Skip skip = new Skip(mContext);
					skip.skipToListActivity((ChannelBean) v.getTag());
				}
			});
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Every branch except home_personal and home_menu closes the slide-out menu after starting
		// its screen. super.onClick still runs for every id.
		switch (v.getId()) {
		//侧边栏（设置、注册、扫一扫）
		case R.id.home_personal:
			if (isLogin()) {
				// Stores the user-logo response in loadImg before opening the personal center.
				loadImg = Protocol.getInstance(mContext).getHttpGet(url_head + AppShareData.userId);
				intent = new Intent(mContext, PersonalCenterActivity.class);
				intent.putExtra("ExtraHasBack", true);
				startActivity(intent);
			} else {
				intent = new Intent(mContext, LoadOrRegister.class)
						.putExtra("Extra", LoadOrRegister.TASK_SPECIAL_PERSONAL)
						.putExtra("ExtraHasBack", true);
				// Guests go to LoadOrRegister with request code 0 and the personal-center task,
				// unlike the logo area, which passes the home task.
				startActivityForResult(intent, 0);
			}
			break;
		case R.id.home:
			// home is checked when the menu is opened from home_menu, so tapping it then just
			// closes the menu. Otherwise it starts the main home activity.
			if (home.isChecked())
				main_slider_layout.close();
			else
				startActivity(new Intent(mContext, MainHomeActivity.class));
			break;
		case R.id.map:
			intent = new Intent(mContext, LocationSourceActivity.class).putExtra("ExtraHasBack", true);
			startActivity(intent);
			main_slider_layout.close();
			break;
		case R.id.home_menu:
			// The menu bar view is handed to the slider on every tap, before it toggles between
			// open and closed.
			main_slider_layout.init(main_menu_bar);
			home.setChecked(true);
			if (main_slider_layout.isOpen())
				main_slider_layout.close();
			else
				main_slider_layout.open();
			break;
		case R.id.saoyisao:
			Intent saoyisao = new Intent(mContext, MipcaActivityCapture.class);
			// FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing scanner instance
			// instead of stacking a new one.
			saoyisao.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(saoyisao);
			main_slider_layout.close();
			break;
		case R.id.more:
			startActivity(new Intent(mContext, MainSettingActivity.class));
			main_slider_layout.close();
			break;
		case R.id.search:
			// These globals are set before the search screen starts, switching it to search-all
			// with no type filter.
			TsouConfig.IS_MENU_SEARCH_ALL = true;
			StaticConstant.searchType = "";
			Intent search = new Intent(mContext, MainSearchActivity.class);
			search.putExtra("ExtraHasBack", true);
			startActivity(search);
			main_slider_layout.close();
			break;
		}
		super.onClick(v);
	}

	/**
	 * 用户logo跟用户昵称布局填充
	 */
	private void userTopImage() {
		// The user id is appended at click time, so the request always uses the current login.
		url_head = NetworkConstant.sPortServe() + "User_Logo?id=";
		imgUserLogo = (XImageView) mContainer.findViewById(R.id.img_user_logo);
		imgLogoBg = (XImageView) mContainer.findViewById(R.id.img_user_logos);
		username = (TextView) mContainer.findViewById(R.id.text_username);
		rlLogo = (RelativeLayout) mContainer.findViewById(R.id.rl_logo);

		// Both logo views are square at 123/640 of the screen width, e.g. 123 px at a width of
		// 640.
		UIResize.setRelativeResizeUINew3(imgLogoBg, StaticConstant.sWidth * 123 / 640, StaticConstant.sWidth * 123 / 640);
		UIResize.setRelativeResizeUINew3(imgUserLogo, StaticConstant.sWidth * 123 / 640, StaticConstant.sWidth * 123 / 640);

		// Publishes the logo and name views through static fields, so code outside this view can
		// update them.
		StaticConstant.currentImageLogo = imgUserLogo;
		StaticConstant.currentUser = username;

		rlLogo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = null;
				if (isLogin()) {
					loadImg = Protocol.getInstance(mContext).getHttpGet(url_head + AppShareData.userId);
					intent = new Intent(mContext, PersonalCenterActivity.class);
					intent.putExtra("ExtraHasBack", true);
					startActivity(intent);
				} else {
					intent = new Intent(mContext, LoadOrRegister.class)
							.putExtra("Extra", LoadOrRegister.TASK_HOME)
							.putExtra("ExtraHasBack", true);
					startActivityForResult(intent, 0);
				}
			}
		});

		// The stored logo is a Base64 string; it is decoded to bytes and then to a bitmap for the
		// logo view.
		if (isLogin() && loadImg != null && !loadImg.equals("")) {
			byte[] img = Base64.decode(loadImg, Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
			imgUserLogo.setImageBitmap(bitmap);
		}
	}

	/**
	 * 规避重复使用控件
	 */
	class HolderView {
		LinearLayout layout;
		TextView tvTitle;
		TextView tvDes;
		XImageView ivLogo;
		View view;
	}

	/**
	 * 焦点论坛
	 */
	private View getFocusTopicView(final int postion) {
		// Each call inflates a fresh row and keeps its holder in the tag keyed by the logo id.
		HolderView holderView = null;
		View view = null;
		if (view == null) {
			view = View.inflate(mContext, R.layout.focus_topic_item, null);
			holderView = new HolderView();
			holderView.layout = (LinearLayout) view
					.findViewById(R.id.focus_topic_item_layout);
			holderView.tvTitle = (TextView) view
					.findViewById(R.id.focus_topic_item_title);
			holderView.tvDes = (TextView) view
					.findViewById(R.id.focus_topic_item_des);
			holderView.ivLogo = (XImageView) view
					.findViewById(R.id.focus_topic_item_logo);
			holderView.view = view.findViewById(R.id.focus_topic_item_view);
			view.setTag(R.id.focus_topic_item_logo, holderView);
		} else {
			holderView = (HolderView) view.getTag(R.id.focus_topic_item_logo);
		}

		// A logo named "0.gif" hides both the logo layout and the image. Any other logo is shown
		// at a quarter of the width by 3/16 of it, e.g. 160 by 120 px at a width of 640.
		if (focusTopic.get(postion).getLogo().equals("0.gif")) {
			holderView.layout.setVisibility(View.GONE);
			holderView.ivLogo.setVisibility(View.GONE);
		} else {
			holderView.ivLogo.getLayoutParams().width = StaticConstant.sWidth / 4;
			holderView.ivLogo.getLayoutParams().height = StaticConstant.sWidth * 3 / 16;
			holderView.ivLogo.setImageURL(focusTopic.get(postion).getLogo());
		}

		// Only the third row hides its focus_topic_item_view.
		if (2 == postion) {
			holderView.view.setVisibility(View.GONE);
		}

		holderView.tvTitle.setText(focusTopic.get(postion).getTitle());
		holderView.tvDes.setText(focusTopic.get(postion).getDes());

		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Skip skip = new Skip(mContext);
				// Opens the topic's article in its channel with fixed type "news" and the
				// remaining arguments "0" and empty.
				skip.skipToNewsContentActivity(focusTopic.get(postion).getChid(), "news", "0", "", focusTopic.get(postion));
			}
		});

		return view;
	}

	public boolean isLogin() {
		// Compares directly against the empty string, so userId must not be null here; isUserLogin
		// instead goes through HelpClass.isEmpty.
		if (!AppShareData.userId.equals("")) {
			return true;
		}
		return false;
	}

	protected boolean isUserLogin() {
		return !HelpClass.isEmpty(AppShareData.userId);
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
		// The channel list must arrive before fillView, and both async tasks start only after the
		// images are filled, posting back through the shared handler.
		channelBeans = (List<ChannelBean>) result.list;
		fillView();
		new AD(mContext, handler).execute();
		new FocusTopic(mContext, handler).execute();
	}

}
