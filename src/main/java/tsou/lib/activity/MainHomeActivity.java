/*
 * Builds the home screen as a vertical LinearLayout, with an optional title bar and one view for
 * each OTHER entry in TsouConfig.HOME_DEFINED_TYPE. A background task then loads the channel list
 * of TsouConfig.APP_CID and passes it to the OTHER view. TsouConfig must be initialized first, as
 * AppStart does; otherwise HOME_DEFINED_TYPE is empty and the home shows nothing.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import luki.base.AppException;

import net.tsz.afinal.core.AsyncTask;

import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouConfig.HomePart;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;
import tsou.lib.view.BaseView;
import tsou.view.MainHomeTitleView;

/**
 * 首页:按TsouConfig.HOME_DEFINED_TYPE组成,取得APP的栏目后交给各部分
 */
public class MainHomeActivity extends Activity {
	/**
	 * Holds the last OTHER view created; only that one receives the loaded channels.
	 */
	private BaseView otherView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		if (TsouConfig.HOME_HAS_TITLE_BAR) {
			layout.addView(new MainHomeTitleView(this).getContainer());
		}
		// GRID entries add no view here; only OTHER entries do.
		for (HomePart part : TsouConfig.HOME_DEFINED_TYPE) {
			if (part == HomePart.OTHER) {
				try {
					// VIEW_OTHER must have a public (Context) constructor. Any reflection failure
					// becomes an IllegalStateException, and onCreate fails.
					otherView = TsouConfig.VIEW_OTHER.getConstructor(Context.class).newInstance(this);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				layout.addView(otherView.getContainer(), LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
			}
		}
		setContentView(layout);

		new AsyncTask<Void, Void, List<ChannelBean>>() {
			@Override
			protected List<ChannelBean> doInBackground(Void... params) {
				try {
					String json = Protocol.getInstance(MainHomeActivity.this).getJsonData(
							ServersPort.getInstance().News_List(TsouConfig.APP_CID));
					return new Gson().fromJson(json, new TypeToken<List<ChannelBean>>() {
					}.getType());
				} catch (AppException e) {
					// On a failed request the home keeps its empty view; nothing is retried.
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(List<ChannelBean> result) {
				// otherView is null when the configuration lists no OTHER part, so the result is
				// dropped.
				if (result != null && otherView != null) {
					otherView.setData(new AsyncResult<ChannelBean>(result));
				}
			}
		}.execute();
	}
}
