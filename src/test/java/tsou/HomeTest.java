package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.activity.WebViewShow;
import tsou.lib.bean.ChannelBean;
import tsou.widget.XImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTestSupport {
	private static final int[] CHANNEL_VIEWS = { R.id.ximageview1, R.id.ximageview2, R.id.ximageview3, R.id.ximageview4,
			R.id.ximageview5, R.id.ximageview6 };
	private static final int[] CHANNEL_COLOURS = { 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00, 0xFFFF00FF, 0xFF00FFFF };

	@Test
	public void startFillsTheSixChannelImagesWithTheChannelsLogos() {
		final MainHomeActivity home = startHome();
		for (int i = 0; i < 6; i++) {
			final XImageView image = (XImageView) home.findViewById(CHANNEL_VIEWS[i]);
			assertEquals(String.valueOf(101 + i), ((ChannelBean) image.getTag()).getId());
			waitFor(() -> image.getDrawable() != null);
			Bitmap logo = ((BitmapDrawable) image.getDrawable()).getBitmap();
			assertEquals(CHANNEL_COLOURS[i], logo.getPixel(0, 0));
		}
	}

	@Test
	public void galleryShowsOneDotPerAdAndAdvancesEveryThreeSeconds() {
		MainHomeActivity home = startHome();
		final Gallery gallery = (Gallery) home.findViewById(R.id.gallery_classify_gallery);
		LinearLayout dots = (LinearLayout) home.findViewById(R.id.gallery_classify_ll);
		assertEquals(3, dots.getChildCount());
		final int first = gallery.getSelectedItemPosition();
		assertEquals(2005, first);
		assertSelectedDot(dots, first % 3);

		waitFor(() -> gallery.getSelectedItemPosition() == first + 1);
		assertSelectedDot(dots, (first + 1) % 3);
	}

	private static void assertSelectedDot(LinearLayout dots, int selected) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			Bitmap dot = ((BitmapDrawable) dots.getChildAt(i).getBackground()).getBitmap();
			Bitmap expected = ((BitmapDrawable) dots.getContext().getDrawable(i == selected ? R.drawable.select_yes
					: R.drawable.select_no)).getBitmap();
			assertTrue("dot " + i, expected.sameAs(dot));
		}
	}

	@Test
	public void focusTopicsShowTheNewsOfTheirChannelAndOpenTheTappedOne() {
		MainHomeActivity home = startHome();
		LinearLayout topics = (LinearLayout) home.findViewById(R.id.focus_topic_ll);
		String[] titles = new String[3];
		for (int i = 0; i < 3; i++) {
			titles[i] = ((TextView) topics.getChildAt(i).findViewById(R.id.focus_topic_item_title)).getText().toString();
			assertTrue(((TextView) topics.getChildAt(i).findViewById(R.id.focus_topic_item_des)).length() > 0);
		}
		// 1017 has the "0.gif" logo: its image is hidden; the last topic hides its divider
		assertEquals(View.GONE, topics.getChildAt(0).findViewById(R.id.focus_topic_item_logo).getVisibility());
		assertEquals(View.VISIBLE, topics.getChildAt(1).findViewById(R.id.focus_topic_item_logo).getVisibility());
		assertEquals(View.GONE, topics.getChildAt(2).findViewById(R.id.focus_topic_item_view).getVisibility());

		topics.getChildAt(1).performClick();
		WebViewShow page = next(home, WebViewShow.class);
		assertEquals(titles[1], ((TextView) page.findViewById(R.id.title)).getText().toString());
		assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()
				.endsWith("Content_Page?id=1018"));
	}
}
