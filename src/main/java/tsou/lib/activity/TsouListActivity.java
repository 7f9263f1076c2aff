/*
 * List screen for one channel, passed as the "Extra" Serializable. It picks the adapter class by
 * reading the TsouConfig field named ADAPTER_ plus the upper-cased channel type. The adapter's
 * item type tells Gson what to parse the channel's News_List response into. Row clicks open the
 * item's content page, but only when the adapter says rows map one-to-one to items.
 */
package tsou.lib.activity;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import luki.base.AppException;

import net.tsz.afinal.core.AsyncTask;

import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;
import tsou.lib.util.Skip;

/**
 * 栏目列表:适配器由栏目类型选TsouConfig.ADAPTER_<类型>,样式由typeid选
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class TsouListActivity extends ListActivity {
	private ChannelBean channel;
	private TsouAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		channel = (ChannelBean) getIntent().getSerializableExtra("Extra");
		try {
			Class<? extends TsouAdapter> adapterClass = (Class<? extends TsouAdapter>) TsouConfig.class
					.getField("ADAPTER_" + channel.getType().toUpperCase(Locale.US)).get(null);
			adapter = adapterClass.getConstructor(Context.class).newInstance(this);
		} catch (Exception e) {
			// An unknown type, a null config field or a missing (Context) constructor all end here
			// and stop the screen.
			throw new IllegalArgumentException("no adapter for type " + channel.getType(), e);
		}
		setListAdapter(adapter);

		// Example: for ListColumnAdapter, beanType gives ChannelBean, so this is
		// List<ChannelBean>.
		final Type listType = TypeToken.getParameterized(List.class, beanType(adapter.getClass())).getType();
		new AsyncTask<Void, Void, List>() {
			@Override
			protected List doInBackground(Void... params) {
				try {
					String json = Protocol.getInstance(TsouListActivity.this).getJsonData(
							ServersPort.getInstance().News_List(channel.getId()));
					return new Gson().fromJson(json, listType);
				} catch (AppException e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(List result) {
				if (result != null) {
					// The channel's type and typeid go to the adapter together with the data, so
					// it can choose its row style.
					adapter.setData(channel.getType(), channel.getTypeid(), result);
				}
			}
		}.execute();
	}

	/** 适配器的条目类型:TsouAdapter<T>的T */
	private static Type beanType(Class<?> adapterClass) {
		// Walks up the superclasses until it finds one written with type arguments, such as
		// ProductAdapter extends TsouAdapter<X>, then returns its first argument. Some class in
		// the chain must be parameterized.
		Type type = adapterClass.getGenericSuperclass();
		while (!(type instanceof ParameterizedType)) {
			type = ((Class<?>) type).getGenericSuperclass();
		}
		return ((ParameterizedType) type).getActualTypeArguments()[0];
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Adapters whose rows handle clicks themselves, such as ListColumnAdapter, return false
		// here.
		if (adapter.isNeedOnItemClick()) {
			new Skip(this).skipToContentActivity(channel.getType(), channel.getTypeid(), (TsouBean) adapter.getItem(position));
		}
	}
}
