/*
 * Robolectric tests that open each channel's TsouListActivity from a home image, check a row's
 * text, and check that tapping the row opens that item's page. open and openSub store the opened
 * activity and its ListView in list and lv, which row, tap and opens then use. One of them must
 * therefore run first in every test. Sub-channel lists are reached through channel 106's list.
 */
package tsou;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.activity.TsouListActivity;

/** Each channel type's list, as the home's channel images (and channel 106's rows) open it. */
@RunWith(RobolectricTestRunner.class)
public class ListScreenTest extends AppTestSupport {
	private TsouListActivity list;
	private ListView lv;

	/** Taps home image i and waits for its list to lay out rows rows. */
	private void open(int i, int rows) {
		// A fresh home is started per call, so every list opens from a newly loaded home.
		MainHomeActivity home = startHome();
		home.findViewById(CHANNEL_IMAGES[i]).performClick();
		show(next(home, TsouListActivity.class), rows);
	}

	private void show(TsouListActivity activity, final int rows) {
		list = activity;
		lv = activity.getListView();
		// The list loads asynchronously, so this waits until exactly rows child views are laid
		// out.
		waitFor(() -> lv.getChildCount() == rows);
	}

	/** Sub-channel row of channel 106's list. */
	private void openSub(int row) {
		// Image 6 is channel 106, whose list lays out three sub-channel rows; the sub-channel list
		// it opens is expected to lay out two rows.
		open(5, 3);
		lv.getChildAt(row).performClick();
		show(next(list, TsouListActivity.class), 2);
	}

	/** Row pos, after checking that its view id shows text. */
	private View row(int pos, int id, String text) {
		View row = lv.getChildAt(pos);
		assertEquals(text, ((TextView) row.findViewById(id)).getText().toString());
		return row;
	}

	/** Taps row pos through the list's item click. */
	private void tap(int pos) {
		// Goes through the ListView's item-click listener, unlike performClick on a row view,
		// which the product and group tests use for rows with their own click handlers.
		lv.performItemClick(lv.getChildAt(pos), pos, lv.getItemIdAtPosition(pos));
	}

	@Test
	public void company() {
		open(0, 2);
		row(1, R.id.item_describe, "品牌汽车4S店");
		tap(1);
		opens(list, "1002", "顺达汽车销售有限公司");
	}

	@Test
	public void productPacksTwoItemsARowWithTheirPrices() {
		open(1, 1);
		row(0, R.id.price, "299.0");
		// The row's second cell has no price, so price1 shows the no_quotation string, and tapping
		// that cell's image opens item 1004.
		row(0, R.id.price1, list.getString(R.string.no_quotation)).findViewById(R.id.imageViewList1).performClick();
		opens(list, "1004", "儿童安全座椅");
	}

	@Test
	public void blog() {
		open(2, 2);
		row(1, R.id.news_item_title, "洗车店开业一周年");
		tap(1);
		opens(list, "1006", "洗车店开业一周年");
	}

	@Test
	public void news() {
		open(3, 2);
		row(1, R.id.focus_topic_item_des, "老街换新颜");
		tap(1);
		opens(list, "1008", "步行街改造完工");
	}

	@Test
	public void groupShowsItsPriceIn10000s() {
		open(4, 2);
		// The test expects the price in units of ten thousand with the 万 suffix.
		row(1, R.id.groupPriceNow, "12.3万").performClick();
		opens(list, "1010", "新车团购特惠");
	}

	@Test
	public void listColumnShowsTheSubChannels() {
		open(5, 3);
		// Sub-channel rows use the platform's simple list item, so their text is in
		// android.R.id.text1.
		row(0, android.R.id.text1, "供求信息");
		row(2, android.R.id.text1, "车市新闻");
	}

	@Test
	public void needs() {
		openSub(0);
		row(0, R.id.news_item_title, "求购二手汽车一辆");
		tap(0);
		opens(list, "1011", "求购二手汽车一辆");
	}

	@Test
	public void show() {
		openSub(1);
		row(1, R.id.tvPrice, "85800");
		tap(1);
		opens(list, "1014", "紧凑型家用轿车");
	}

	@Test
	public void news1() {
		openSub(2);
		row(0, R.id.focus_topic_item_title, "二手车交易量持续上升");
		tap(0);
		opens(list, "1015", "二手车交易量持续上升");
	}
}
