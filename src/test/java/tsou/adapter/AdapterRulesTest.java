/*
 * Robolectric tests of the list adapters, fed with Gson-parsed beans instead of server data. They
 * check how many items each type id puts in a row and which cell hides when the item count is odd.
 * They also check what a blog row shows, and that a tapped cell or button opens its item's page.
 * setUp fixes StaticConstant.sWidth at 640 and builds a bare Activity as the adapters' context, so
 * opens checks the intents that activity started.
 */
package tsou.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tsou.AppTestSupport;
import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.BlogBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.config.StaticConstant;

@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest extends AppTestSupport {
	private Activity activity;

	@Before
	public void setUp() {
		// A fixed screen width, since the app's start-up does not run in these tests.
		StaticConstant.sWidth = 640;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static <T> List<T> beans(Class<T> type, String json) {
		// Parses the single-quoted, unquoted-key JSON into a List of type through a parameterised
		// TypeToken.
		return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
	}

	/** adapter holding items 1 "a", 2 "b" (both priced 9), 3 "c" (no price) with typeId. */
	private static <A extends TsouAdapter<ImageListBean>> A fill(A adapter, String typeId) {
		adapter.setData("x", typeId, beans(ImageListBean.class, "[{id:'1',title:'a',price2:'9',isHot:'0',isNew:'0'},"
				+ "{id:'2',title:'b',price2:'9',isHot:'0',isNew:'0'},{id:'3',title:'c',isHot:'0',isNew:'0'}]"));
		return adapter;
	}

	private static int cellVisibility(View row, int textId) {
		// A cell's text sits in a container whose visibility stands for the whole cell; INVISIBLE
		// keeps the cell's space in the row.
		return ((View) row.findViewById(textId).getParent()).getVisibility();
	}

	/** The text of row's view id, "" when the view is hidden. */
	private static String shown(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
	}

	@Test
	public void companyListsShowOneItemARowTheGridTwoHidingTheLastOddCellAndOpenTheTappedCell() {
		// Types 0 and 400 give one item per row, so 3 items make 3 rows; type 4 pairs them, so 3
		// items make 2 rows.
		assertEquals(3, fill(new CompanyAdapter(activity), "0").getCount());
		CompanyAdapter list = fill(new CompanyAdapter(activity), "400");
		assertEquals(3, list.getCount());
		assertEquals("b", shown(list.getView(1, null, null), R.id.item_title));
		CompanyAdapter grid = fill(new CompanyAdapter(activity), "4");
		assertEquals(2, grid.getCount());
		// Row 1 is built on row 0's recycled view. Its left cell shows item 3, which has no price,
		// and its right cell, which has no item, is hidden.
		View last = grid.getView(1, grid.getView(0, null, null), null);
		assertEquals(View.VISIBLE, cellVisibility(last, R.id.textViewList));
		assertEquals("", shown(last, R.id.price));
		assertEquals(View.INVISIBLE, cellVisibility(last, R.id.textViewList1));
		// Row 0's right cell is item 2, so its image opens item 2, titled "b".
		grid.getView(0, null, null).findViewById(R.id.imageViewList1).performClick();
		opens(activity, "2", "b");
	}

	@Test
	public void productRowsHoldOneItemForTypes2And3ElseTwoAndEachLayoutOpensItsItem() {
		// Types 2 and 3 give a row per item; any other type pairs items, so 3 items make 2 rows.
		assertEquals(3, fill(new ProductAdapter(activity), "2").getCount());
		assertEquals(3, fill(new ProductAdapter(activity), "3").getCount());
		ProductAdapter pairs = fill(new ProductAdapter(activity), "0");
		assertEquals(2, pairs.getCount());
		View last = pairs.getView(1, pairs.getView(0, null, null), null);
		assertEquals("", shown(last, R.id.price));
		assertEquals(View.INVISIBLE, cellVisibility(last, R.id.textViewList1));

		// Type 1 also pairs items. Rebuilding row 0 on row 1's recycled view must make the hidden
		// right cell visible again.
		ProductAdapter ones = fill(new ProductAdapter(activity), "1");
		last = ones.getView(1, ones.getView(0, null, null), null);
		assertEquals(View.INVISIBLE, cellVisibility(last, R.id.textViewList1));
		assertEquals(View.VISIBLE, cellVisibility(ones.getView(0, ones.getView(1, null, null), null), R.id.textViewList1));
		// The last row's left image is item 3.
		last.findViewById(R.id.imageViewList).performClick();
		opens(activity, "3", "c");
		ProductAdapter rows = fill(new ProductAdapter(activity), "2");
		// For type 2 the adapter's own onClick, given row 1's view, opens that row's item.
		rows.onClick(rows.getView(1, null, null));
		opens(activity, "2", "b");
	}

	@Test
	public void blogHidesA0GifLogoShowsTheFirstContentLineAsTimeAndItsDetailButtonOpensTheItem() {
		BlogAdapter blog = new BlogAdapter(activity);
		List<BlogBean> items = beans(BlogBean.class,
				"[{id:'1',title:'a',logo:'0.gif',content:' 2026 -03-02\\t\\nbody'},{id:'2',title:'b',content:''}]");
		blog.setData("blog", "0", items);
		View row = blog.getView(0, null, null);
		View logo = row.findViewById(R.id.news_item_image);
		// A 0.gif logo is hidden and its width set to 0.
		assertEquals(View.GONE, logo.getVisibility());
		assertEquals(0, logo.getLayoutParams().width);
		assertEquals("2026-03-02", ((TextView) row.findViewById(R.id.news_item_time)).getText().toString());

		// The same items under type 1000, where row 1's detail button must open item 2.
		blog.setData("blog", "1000", items);
		blog.getView(1, null, null).findViewById(R.id.btnDetail).performClick();
		opens(activity, "2", "b");
	}
}
