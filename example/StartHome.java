/*
 * Runs the app's start path end to end under Robolectric against a stub content server. It points
 * NetworkConstant at the stub before any activity runs, then replays the Intent that AppStart
 * fires to build MainHomeActivity. It pumps the main looper until the home is filled or 15 seconds
 * pass, prints the channels, ads and focus topics it finds, and draws the window into
 * target/home.png. A timeout does not fail the test; the printout then shows what did arrive.
 */
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.ContentServer;
import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.NetworkConstant;
import tsou.widget.XImageView;

/**
 * The start example: runs the stub content server, starts the app at AppStart under Robolectric,
 * waits for the filled home, prints what it shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartHome {
	@Test
	public void start() throws Exception {
		// The stub must be running before AppStart so that every URL built through
		// NetworkConstant.sPortServe() reaches it.
		ContentServer server = ContentServer.start(0);
		NetworkConstant.sServer = server.url();
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		// AppStart finishes after calling startActivity, so the Intent it recorded is the only way
		// to get the home screen built.
		MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class,
				shadowOf(start).getNextStartedActivity()).setup().get();
		ViewGroup ads = (ViewGroup) home.findViewById(R.id.gallery_classify_ll);
		ViewGroup topics = (ViewGroup) home.findViewById(R.id.focus_topic_ll);
		// The wait below treats the sixth channel image as the last to load.
		int[] channels = { R.id.ximageview1, R.id.ximageview2, R.id.ximageview3, R.id.ximageview4, R.id.ximageview5,
				R.id.ximageview6 };
		// Idling the main looper runs the posted onPostExecute callbacks; sleeping 50 ms between
		// passes lets the background requests progress.
		for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			if (topics.getChildCount() == 3 && ads.getChildCount() > 0
					&& ((XImageView) home.findViewById(channels[5])).getDrawable() != null) {
				break;
			}
			Thread.sleep(50);
		}
		System.out.println("Server: " + server.url());
		for (int id : channels) {
			XImageView image = (XImageView) home.findViewById(id);
			// A channel slot with no bound channel has a null tag and prints "(none)".
			ChannelBean channel = (ChannelBean) image.getTag();
			System.out.println("Channel " + (channel == null ? "(none)" : channel.getTitle() + " logo " + channel.getLogo())
					+ (image.getDrawable() != null ? " shown" : " not shown"));
		}
		System.out.println("Ads in the gallery: " + ads.getChildCount());
		for (int i = 0; i < topics.getChildCount(); i++) {
			System.out.println("Focus topic: "
					+ ((TextView) topics.getChildAt(i).findViewById(R.id.focus_topic_item_title)).getText());
		}
		View screen = home.getWindow().getDecorView();
		// The qualifiers give 360dp × 640dp at xhdpi (density 2), so the decor view should measure
		// about 720 × 1280 px.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			// PNG is lossless, so the quality argument 100 has no effect; the target directory
			// must already exist.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: target/home.png");
		server.stop();
	}
}
