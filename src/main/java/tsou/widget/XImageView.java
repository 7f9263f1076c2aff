/*
 * An ImageView that downloads a bitmap on AsyncTask's thread pool and shows it as its image or,
 * through setBlogBackgroundURL, as its background. An address not starting with "http" is appended
 * to the server address from NetworkConstant. mUrl holds the last requested address, so a download
 * that finishes after a newer request is dropped.
 */
package tsou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import tsou.lib.config.NetworkConstant;

/**
 * 显示服务器图片的ImageView(相对地址接在服务器地址之后)
 */
public class XImageView extends ImageView {
	private String mUrl;

	public XImageView(Context context) {
		super(context);
	}

	public XImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageURL(String url) {
		load(url, false);
	}

	public void setImageURL(String url, boolean isCache) {
		load(url, false);
	}

	public void setImageURL8(String url) {
		load(url, false);
	}

	/** 图片作为背景 */
	public void setBlogBackgroundURL(String url) {
		load(url, true);
	}

	private void load(String url, final boolean background) {
		// A null or empty URL leaves the current image and mUrl untouched.
		if (url == null || url.length() == 0) {
			return;
		}
		final String address = url.startsWith("http") ? url : NetworkConstant.sPortServe() + url;
		// Written on the UI thread before the task starts and read in onPostExecute, which also
		// runs on the UI thread.
		mUrl = address;
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					InputStream in = new URL(address).openStream();
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					return bitmap;
				} catch (IOException e) {
					// A failed open or read gives null, which onPostExecute ignores.
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// 列表复用时只显示最后一次设置的图片
				if (bitmap == null || !address.equals(mUrl)) {
					return;
				}
				if (background) {
					setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
				} else {
					setImageBitmap(bitmap);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
