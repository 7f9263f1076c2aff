package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stub.ContentServer;
import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.activity.WebViewShow;
import tsou.lib.base.AppShareData;
import tsou.lib.config.NetworkConstant;

/** Starts the stub content server once, points the app at it and starts the app as AppStart does. */
public abstract class AppTestSupport {
	/** The home's six channel images. */
	protected static final int[] CHANNEL_IMAGES = { R.id.ximageview1, R.id.ximageview2, R.id.ximageview3,
			R.id.ximageview4, R.id.ximageview5, R.id.ximageview6 };
	private static ContentServer server;
	/** The home that startHome started last. */
	protected ActivityController<MainHomeActivity> homeController;

	@Before
	public void pointAppAtStubServer() throws Exception {
		if (server == null) {
			server = ContentServer.start(0);
		}
		NetworkConstant.sServer = server.url();
		AppShareData.userId = "";
	}

	/** AppStart, then the home it opens, filled from the server (channels, ads and focus topics). */
	protected MainHomeActivity startHome() {
		return startHome(3);
	}

	/** startHome, for a server that has topics focus topics. */
	protected MainHomeActivity startHome(int topics) {
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		homeController = Robolectric.buildActivity(MainHomeActivity.class, shadowOf(start).getNextStartedActivity()).setup();
		final MainHomeActivity home = homeController.get();
		waitFor(() -> ((ViewGroup) home.findViewById(R.id.focus_topic_ll)).getChildCount() == topics
				&& ((ViewGroup) home.findViewById(R.id.gallery_classify_ll)).getChildCount() > 0);
		return home;
	}

	/** Runs the main looper until done holds (at most 10 s). */
	protected static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The activity that from started last, created and resumed. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("expected " + type.getSimpleName() + ", got " + intent, intent != null
				&& type.getName().equals(intent.getComponent().getClassName()));
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** from opened WebViewShow with title, loading the server's page of item id. */
	protected static void opens(Activity from, String id, String title) {
		WebViewShow page = next(from, WebViewShow.class);
		assertEquals(title, ((TextView) page.findViewById(R.id.title)).getText().toString());
		assertEquals(NetworkConstant.sPortServe() + "Content_Page?id=" + id,
				shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
	}
}
