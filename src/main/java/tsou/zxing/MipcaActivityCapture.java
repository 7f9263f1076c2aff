/*
 * A QR scanner screen. The camera is opened in onResume and released in onPause. Once the preview
 * surface reports its size, the activity attaches the preview to it and registers itself for
 * frames. Each frame's first width × height bytes, the luminance plane, are decoded with zxing's
 * QRCodeReader. The first successful decode stops the frame callback and shows the text, and text
 * starting with "http" opens WebViewShow with that text as both title and address.
 */
package tsou.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.activity.WebViewShow;

/**
 * 扫一扫:相机预览帧的亮度(Y)用zxing解码二维码,显示其内容,http地址在WebViewShow中打开
 */
public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
	private Camera camera;
	private TextView result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mipca_capture);
		result = (TextView) findViewById(R.id.scan_result);
		((SurfaceView) findViewById(R.id.preview)).getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		camera = Camera.open();
	}

	@Override
	protected void onPause() {
		super.onPause();
		camera.release();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	/** 预览画面就绪后开始预览 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		try {
			// If the surface cannot be attached, no preview or frame callback starts and the
			// screen stays idle.
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			return;
		}
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		try {
			// The whole preview is used as the crop, not mirrored, so only the Y bytes at the
			// start of the frame are read.
			String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data,
					size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
			// Cleared first so that later frames are not decoded and no second WebViewShow is
			// started.
			camera.setPreviewCallback(null);
			result.setText(text);
			if (text.startsWith("http")) {
				startActivity(new Intent(this, WebViewShow.class).putExtra("ExtraTitle", text).putExtra("ExtraWebUrl", text));
			}
		} catch (ReaderException e) {
			// 这一帧里没有二维码,等下一帧
		}
	}
}
