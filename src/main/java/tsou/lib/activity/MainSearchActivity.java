/*
 * Searches item titles for a keyword. Each button press sends a GET to the server's Search
 * endpoint on a background task and fills a NewsListAdapter with the results. Tapping a result
 * opens its content page through Skip, using the same type and typeid "0".
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.List;

import net.tsz.afinal.core.AsyncTask;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.adapter.NewsListAdapter;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.NetworkConstant;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.Skip;

/**
 * 搜索:标题含关键字的条目;TsouConfig.IS_MENU_SEARCH_ALL时搜全部类型,否则只搜StaticConstant.searchType
 */
public class MainSearchActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private TextView key;
	private NewsListAdapter adapter;
	/**
	 * Fixed at creation, so later changes to StaticConstant.searchType only affect new search
	 * screens.
	 */
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_search);
		// An empty type asks the server for all types.
		type = TsouConfig.IS_MENU_SEARCH_ALL ? "" : StaticConstant.searchType;
		key = (TextView) findViewById(R.id.search_key);
		adapter = new NewsListAdapter(this);
		ListView list = (ListView) findViewById(R.id.search_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		findViewById(R.id.btn_search).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		final String k = key.getText().toString();
		// An empty keyword is rejected before any request.
		if (k.length() == 0) {
			Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		new AsyncTask<Void, Void, List<NewsListBean>>() {
			@Override
			protected List<NewsListBean> doInBackground(Void... params) {
				try {
					String json = Protocol.getInstance(MainSearchActivity.this).getJsonData(NetworkConstant.sPortServe()
							+ "Search?key=" + URLEncoder.encode(k, "UTF-8") + "&type=" + URLEncoder.encode(type, "UTF-8"));
					return new Gson().fromJson(json, new TypeToken<List<NewsListBean>>() {
					}.getType());
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(List<NewsListBean> result) {
				if (result != null) {
					// Results are tagged with typeid "0", the same value passed to Skip on click.
					adapter.setData(type, "0", result);
				}
			}
		}.execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has no header rows, so the clicked position indexes the adapter directly.
		new Skip(this).skipToContentActivity(type, "0", adapter.getItem(position));
	}
}
