/*
 * Server access as a lazily created singleton. getJsonData does a blocking GET with 10-second
 * connect and read timeouts, and returns the body decoded as UTF-8. getHttpGet runs that same call
 * on a new thread and waits for it, so it can be called from the main thread.
 */
package tsou.lib.protocol;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import luki.base.AppException;

/**
 * 与服务器通讯
 */
public class Protocol {
	private static Protocol instance;

	private Protocol() {
	}

	/**
	 * The context is not used; every caller shares one instance.
	 */
	public static synchronized Protocol getInstance(Context context) {
		if (instance == null) {
			instance = new Protocol();
		}
		return instance;
	}

	/** GET请求,返回内容(UTF-8) */
	public String getJsonData(String url) throws AppException {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// Any status other than 200 counts as a failure and ends up as an AppException
				// with the URL as message.
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read returns -1 at end of stream, which ends the loop.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			throw new AppException(url, e);
		}
	}

	/** 在后台线程中GET并等待结果,可在主线程调用;失败返回null */
	public String getHttpGet(final String url) {
		// A one-element array lets the inner thread hand back its result.
		final String[] result = new String[1];
		Thread thread = new Thread() {
			public void run() {
				try {
					result[0] = getJsonData(url);
				} catch (AppException e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
		try {
			// Waits at most 20 seconds. After a timeout the worker may still finish, but its
			// result is no longer read.
			thread.join(20000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return result[0];
	}
}
