/*
 * Robolectric tests of the side menu's buttons and user area on a home started before each test.
 * They cover menu toggling, sign-in and the two places it leads, sign-out, search, map, QR
 * scanning and ad taps. Each test clicks a view on the home, takes the activity that this started
 * with next, and checks that activity's views, toasts or the shared user id. AppShareData.userId
 * is the shared sign-in state: pointAppAtStubServer empties it before every test and a successful
 * sign-in sets it.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.activity.LoadOrRegister;
import tsou.lib.activity.LocationSourceActivity;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.activity.MainSearchActivity;
import tsou.lib.activity.MainSettingActivity;
import tsou.lib.activity.PersonalCenterActivity;
import tsou.lib.activity.WebViewShow;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouBean;
import tsou.lib.config.NetworkConstant;
import tsou.zxing.MipcaActivityCapture;

/** The side menu's buttons, the user area and the ad gallery, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SideMenuTest extends AppTestSupport {
	private MainHomeActivity home;

	@Before
	public void start() {
		// JUnit runs the base class's @Before first, so the app already points at the stub server
		// here.
		home = startHome();
	}

	private void click(int id) {
		home.findViewById(id).performClick();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void assertToast(Activity a, int message) {
		// Only the latest toast is compared, so this must follow the action that shows the
		// expected one.
		assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
	}

	/** The logo is u7.png, solid F5DEB3. */
	private static void assertUserLogo(ImageView logo) {
		// The logo loads asynchronously; one corner pixel is enough to identify it.
		waitFor(() -> logo.getDrawable() != null);
		assertEquals(0xFFF5DEB3, ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(0, 0));
	}

	/**
	 * Fills both fields and taps login, then returns the same activity so a second attempt can
	 * reuse it.
	 */
	private static LoadOrRegister signIn(LoadOrRegister login, String name, String pwd) {
		((TextView) login.findViewById(R.id.user_name)).setText(name);
		((TextView) login.findViewById(R.id.user_pwd)).setText(pwd);
		login.findViewById(R.id.btn_login).performClick();
		return login;
	}

	@Test
	public void menuButtonOpensAndClosesTheMenuAndHomeClosesItOrOpensTheHome() {
		home.findViewById(R.id.home).callOnClick(); // unchecked (a tap would check it first)
		// While the menu is closed, the home button starts a new home.
		next(home, MainHomeActivity.class);
		View menu = home.findViewById(R.id.main_menu_bar);
		// Each tap on the menu button switches the menu between VISIBLE and GONE.
		click(R.id.home_menu);
		assertEquals(View.VISIBLE, menu.getVisibility());
		click(R.id.home_menu);
		assertEquals(View.GONE, menu.getVisibility());
		// Reopens the menu so the next home tap has an open menu to close.
		click(R.id.home_menu);
		click(R.id.home); // checked by the menu button: only closes
		assertEquals(View.GONE, menu.getVisibility());
		// Nothing was started, so the home tap only closed the menu.
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void userAreaSignsInAndPutsTheUserOnTheHome() {
		click(R.id.rl_logo);
		LoadOrRegister login = signIn(next(home, LoadOrRegister.class), "zhangsan", "123456");
		// Opened from the user area, the login screen gets TASK_HOME, so after success it finishes
		// with RESULT_OK instead of opening another screen.
		assertEquals(LoadOrRegister.TASK_HOME, login.getIntent().getIntExtra("Extra", -1));
		// The server checks sign-in asynchronously, so the test waits until the screen finishes.
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// Success stores the server's user id and refreshes the name and logo on the same home
		// instance.
		assertEquals("7", AppShareData.userId);
		assertEquals("zhangsan", text(home, R.id.text_username));
		assertUserLogo((ImageView) home.findViewById(R.id.img_user_logo));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void wrongPasswordOrEmptyFieldShowsAMessageAndStays() {
		click(R.id.rl_logo);
		LoadOrRegister login = signIn(next(home, LoadOrRegister.class), "zhangsan", "");
		// The empty-password message appears right after the click, with no waiting.
		assertToast(login, R.string.login_empty);
		signIn(login, "zhangsan", "654321");
		// The wrong password is rejected in a server reply, and the second toast marks its
		// arrival.
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertToast(login, R.string.login_failed);
		// A failed sign-in keeps the screen open and stores no user id.
		assertFalse(login.isFinishing());
		assertEquals("", AppShareData.userId);
	}

	@Test
	public void personalButtonSignsInOnToThePersonalCenterThenOpensItSignedIn() {
		click(R.id.home_personal);
		LoadOrRegister login = signIn(next(home, LoadOrRegister.class), "zhangsan", "123456");
		// Opened from the personal button, the login screen gets TASK_SPECIAL_PERSONAL and opens
		// the personal center after success.
		assertEquals(LoadOrRegister.TASK_SPECIAL_PERSONAL, login.getIntent().getIntExtra("Extra", -1));
		waitFor(login::isFinishing);
		assertPersonalCenter(next(login, PersonalCenterActivity.class));
		// Once signed in, both the user area and the personal button go straight to the personal
		// center.
		click(R.id.rl_logo);
		assertPersonalCenter(next(home, PersonalCenterActivity.class));
		click(R.id.home_personal);
		assertPersonalCenter(next(home, PersonalCenterActivity.class));
	}

	private static void assertPersonalCenter(PersonalCenterActivity personal) {
		assertEquals("zhangsan", text(personal, R.id.text_username));
		assertUserLogo((ImageView) personal.findViewById(R.id.img_user_logo));
	}

	@Test
	public void moreOpensTheSettingsWhoseSignOutResetsTheHome() {
		ImageView logo = (ImageView) home.findViewById(R.id.img_user_logo);
		// Fakes a signed-in home directly, without going through the server.
		AppShareData.userId = "7";
		((TextView) home.findViewById(R.id.text_username)).setText("zhangsan");
		logo.setImageResource(R.drawable.select_yes);
		click(R.id.more);
		// Signing out in the settings resets the user area of this same home.
		next(home, MainSettingActivity.class).findViewById(R.id.btn_logout).performClick();
		assertEquals("", AppShareData.userId);
		assertEquals(home.getString(R.string.login), text(home, R.id.text_username));
		// The logo drawable is cleared rather than replaced.
		assertNull(logo.getDrawable());
	}

	@Test
	public void searchListsTheItemsWhoseTitleHoldsTheKeywordAndOpensOne() {
		click(R.id.search);
		MainSearchActivity search = next(home, MainSearchActivity.class);
		((TextView) search.findViewById(R.id.search_key)).setText("汽车");
		search.findViewById(R.id.btn_search).performClick();
		ListView list = (ListView) search.findViewById(R.id.search_list);
		// Results arrive asynchronously, so the test waits for the first item.
		waitFor(() -> list.getCount() > 0);
		String ids = "";
		for (int i = 0; i < list.getCount(); i++) {
			ids += ((TsouBean) list.getItemAtPosition(i)).getId() + " ";
		}
		// Ids of all results in list order, each followed by a space.
		assertEquals("1002 1003 1007 1011 1016 1018 ", ids);
		// Position 1 holds item 1003, whose page must open.
		shadowOf(list).performItemClick(1);
		assertPage(next(search, WebViewShow.class), "Content_Page?id=1003");
	}

	private static void assertPage(WebViewShow page, String address) {
		assertEquals(NetworkConstant.sPortServe() + address, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void emptyKeywordShowsAMessage() {
		click(R.id.search);
		MainSearchActivity search = next(home, MainSearchActivity.class);
		// Search is tapped with the key field left empty.
		search.findViewById(R.id.btn_search).performClick();
		assertToast(search, R.string.search_empty);
	}

	@Test
	public void mapShowsTheLastKnownLocation() {
		// Gives the shadow LocationManager a last known GPS fix, which the map screen must print
		// as latitude and longitude lines.
		Location at = new Location(LocationManager.GPS_PROVIDER);
		at.setLatitude(34.58);
		at.setLongitude(105.72);
		shadowOf(home.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, at);
		click(R.id.map);
		assertEquals("纬度 34.58\n经度 105.72", text(next(home, LocationSourceActivity.class), R.id.location));
	}

	@Test
	public void mapWithoutALocationShowsAMessage() {
		click(R.id.map);
		// With no last known location set, the map screen shows no_location instead.
		assertToast(next(home, LocationSourceActivity.class), R.string.no_location);
	}

	@Test
	public void scanDecodesAQrCodeFromTheCameraAndOpensItsAddress() throws Exception {
		click(R.id.saoyisao);
		MipcaActivityCapture scan = next(home, MipcaActivityCapture.class);
		// The fake surface reports 640 × 480, which runs surfaceChanged and starts the preview
		// with this activity as the frame callback.
		shadowOf((SurfaceView) scan.findViewById(R.id.preview)).getFakeSurfaceHolder().emitSurfaceChanged(0, 640, 480);
		// The activity's private camera field is read by reflection so that the shadow camera can
		// be driven.
		Camera camera = ReflectionHelpers.getField(scan, "camera");
		assertTrue(shadowOf(camera).isPreviewing());
		// Frames use the camera's preview size, the same size onPreviewFrame decodes with.
		Camera.Size size = camera.getParameters().getPreviewSize();
		String address = NetworkConstant.sPortServe() + "Content_Page?id=1002";
		// Frames come until one is read, as from a camera: zxing's detector misses a few cleanly
		// drawn codes (about 3 addresses in 1,000), so each frame draws the next error-correction level.
		for (ErrorCorrectionLevel level : ErrorCorrectionLevel.values()) {
			BitMatrix qr = new QRCodeWriter().encode(address, BarcodeFormat.QR_CODE, size.width, size.height,
					Collections.singletonMap(EncodeHintType.ERROR_CORRECTION, level));
			// One byte per pixel, row by row: byte y·w + x holds module (x, y), dark as 0 and
			// light as 255; with w = 640, index 1281 is x = 1, y = 2.
			byte[] frame = new byte[size.width * size.height];
			for (int i = 0; i < frame.length; i++) {
				frame[i] = (byte) (qr.get(i % size.width, i / size.width) ? 0 : 255);
			}
			// Hands the frame to the registered preview callback, as a camera frame would be.
			shadowOf(camera).invokePreviewCallback(frame);
			// The loop stops once a frame is read, since the activity has cleared its callback by
			// then.
			if (address.equals(text(scan, R.id.scan_result))) {
				break;
			}
		}
		assertEquals(address, text(scan, R.id.scan_result));
		// Because the decoded text is an http address, WebViewShow was also started on it.
		assertPage(next(scan, WebViewShow.class), "Content_Page?id=1002");
	}

	@Test
	public void tappingAnAdOpensItsPage() {
		Gallery gallery = (Gallery) home.findViewById(R.id.gallery_classify_gallery);
		gallery.performItemClick(null, 2005, 0); // 2005 % 3 ads: the second, 302
		// An ad opens the server's Adv_Page for that ad's id.
		assertPage(next(home, WebViewShow.class), "Adv_Page?id=302");
	}

	@Test
	public void tappingAnAdOfflineShowsAMessage() {
		// Removes the active network so the device reads as offline.
		shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		((Gallery) home.findViewById(R.id.gallery_classify_gallery)).performItemClick(null, 2005, 0);
		assertToast(home, R.string.waiting_no_net);
		// The message is shown instead of a page, and nothing is started.
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
