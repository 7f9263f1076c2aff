/*
 * Shows a web page in a WebView under a title, both passed by Skip as the "ExtraTitle" and
 * "ExtraWebUrl" extras.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import tsou.activity.tianshuiqichew.ui.R;

/**
 * 网页:标题ExtraTitle,地址ExtraWebUrl
 */
public class WebViewShow extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view_show);
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("ExtraTitle"));
		((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("ExtraWebUrl"));
	}
}
