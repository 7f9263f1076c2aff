/*
 * Robolectric tests of the home screen, which is started through AppStart against the stub content
 * server. They check that each of the six channel images gets its channel bean and downloaded
 * logo, and that the ad gallery shows one dot per ad and advances on its own until the activity is
 * destroyed. They also check that the focus topics show their channel's news and open the tapped
 * item, and that a server with one topic shows it. Native graphics mode is used so that bitmap
 * pixels can be compared.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.ContentServer;
import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.NetworkConstant;
import tsou.widget.XImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTestSupport {
	/**
	 * Expected ARGB value at pixel (0,0) of the logo in channel images 1 to 6, in that order.
	 */
	private static final int[] CHANNEL_COLOURS = { 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00, 0xFFFF00FF, 0xFF00FFFF };

	@Test
	public void startFillsTheSixChannelImagesWithTheChannelsLogos() {
		final MainHomeActivity home = startHome();
		for (int i = 0; i < 6; i++) {
			final XImageView image = (XImageView) home.findViewById(CHANNEL_IMAGES[i]);
			// Image i holds the bean of channel 101 + i, so the fourth image (i = 3) holds channel
			// 104.
			assertEquals(String.valueOf(101 + i), ((ChannelBean) image.getTag()).getId());
			// Logos download asynchronously, so each image is waited for on its own.
			waitFor(() -> image.getDrawable() != null);
			Bitmap logo = ((BitmapDrawable) image.getDrawable()).getBitmap();
			assertEquals(CHANNEL_COLOURS[i], logo.getPixel(0, 0));
		}
	}

	@Test
	public void galleryShowsOneDotPerAdAdvancesEveryThreeSecondsAndStopsOnceTheHomeIsDestroyed() {
		MainHomeActivity home = startHome();
		final Gallery gallery = (Gallery) home.findViewById(R.id.gallery_classify_gallery);
		LinearLayout dots = (LinearLayout) home.findViewById(R.id.gallery_classify_ll);
		assertEquals(3, dots.getChildCount());
		final int first = gallery.getSelectedItemPosition();
		// The dot that is lit is the position modulo the ad count: 2005 % 3 = 1, the second dot.
		assertEquals(2005, first);
		assertSelectedDot(dots, first % 3);

		// The next step moves to position 2006, which lights dot 2006 % 3 = 2.
		waitFor(() -> gallery.getSelectedItemPosition() == first + 1);
		assertSelectedDot(dots, (first + 1) % 3);

		// After destroy, 4 s pass, longer than the 3 s step, and the selection must stay where it
		// was, which shows the timer stopped.
		homeController.pause().stop().destroy();
		final int last = gallery.getSelectedItemPosition();
		final long end = System.currentTimeMillis() + 4000;
		waitFor(() -> System.currentTimeMillis() > end);
		assertEquals(last, gallery.getSelectedItemPosition());
	}

	/**
	 * Compares each dot's background bitmap pixel by pixel with select_yes for the selected index
	 * and with select_no for the rest.
	 */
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
		// Headlines and descriptions in the order the topic rows appear.
		String[] titles = { "城市购物节盛大开幕", "汽车博览会本周末举行", "商圈夜市人气火爆" };
		String[] descriptions = { "全城商家联合让利", "五十余个品牌参展", "夜间经济持续升温" };
		for (int i = 0; i < 3; i++) {
			assertEquals(titles[i], ((TextView) topics.getChildAt(i).findViewById(R.id.focus_topic_item_title)).getText().toString());
			assertEquals(descriptions[i], ((TextView) topics.getChildAt(i).findViewById(R.id.focus_topic_item_des)).getText().toString());
		}
		// 1017 has the "0.gif" logo: its image is hidden; the last topic hides its divider
		assertEquals(View.GONE, topics.getChildAt(0).findViewById(R.id.focus_topic_item_logo).getVisibility());
		assertEquals(View.VISIBLE, topics.getChildAt(1).findViewById(R.id.focus_topic_item_logo).getVisibility());
		assertEquals(View.GONE, topics.getChildAt(2).findViewById(R.id.focus_topic_item_view).getVisibility());

		// Tapping the second topic must open item 1018's page, titled with its headline.
		topics.getChildAt(1).performClick();
		opens(home, "1018", titles[1]);
	}

	@Test
	public void aServerWithOneFocusTopicShowsThatTopic() throws Exception {
		// Copies the stub's channel and ad files but writes a single-item items.json, then starts
		// a second server on that directory; the stub.data property is set only while that server
		// starts.
		Path data = Files.createTempDirectory("data");
		for (String name : new String[] { "channels.json", "ads.json" })
			Files.copy(Paths.get("stubs/data", name), data.resolve(name));
		Files.writeString(data.resolve("items.json"), "[{id:'1',chid:'84502',title:'a',des:'b',logo:'0.gif'}]");
		System.setProperty("stub.data", data.toString());
		ContentServer server = ContentServer.start(0);
		System.clearProperty("stub.data");
		// Points the app at this server; pointAppAtStubServer sets sServer back before the next
		// test.
		NetworkConstant.sServer = server.url();
		try {
			// startHome(1) waits for exactly one topic row instead of the default three.
			LinearLayout topics = (LinearLayout) startHome(1).findViewById(R.id.focus_topic_ll);
			assertEquals("a", ((TextView) topics.getChildAt(0).findViewById(R.id.focus_topic_item_title)).getText().toString());
		} finally {
			// Stopped in finally so that a failed assertion does not leave this server running.
			server.stop();
		}
	}
}
