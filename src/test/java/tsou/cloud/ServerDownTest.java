/*
 * Checks that AD and FocusTopic send no message with what 1 or 2 to their handler when
 * NetworkConstant.sServer names a stopped local server and each is handed a null result.
 */
package tsou.cloud;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.ContentServer;
import tsou.lib.config.NetworkConstant;

@RunWith(RobolectricTestRunner.class)
public class ServerDownTest {
	@Test
	public void adAndFocusTopicSendNothingWhenTheServerIsDown() throws Exception {
		// Port 0 makes the OS pick a free port, and stopping the server right after reading its
		// URL leaves a local address where nothing listens.
		ContentServer server = ContentServer.start(0);
		NetworkConstant.sServer = server.url();
		server.stop();
		Handler handler = new Handler(Looper.getMainLooper());

		AD ad = new AD(RuntimeEnvironment.getApplication(), handler);
		ad.getInfo();
		ad.onPostExecute(null);
		FocusTopic focusTopic = new FocusTopic(RuntimeEnvironment.getApplication(), handler);
		focusTopic.getInfo();
		focusTopic.onPostExecute(null);

		assertFalse(handler.hasMessages(1));
		assertFalse(handler.hasMessages(2));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
