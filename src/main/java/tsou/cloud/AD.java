/*
 * Loads a list from the ServersPort Adv_List address on a background thread, parses it with Gson
 * into ADBean objects, and hands it to the given Handler with what set to 1. doInBackground calls
 * getInfo, which fills the list field, and onPostExecute then reads that same field and posts it.
 */
package tsou.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import luki.base.AppException;

import net.tsz.afinal.core.AsyncTask;

import tsou.lib.bean.ADBean;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;

public class AD extends AsyncTask<Void, Void, Void>
{
	private Context context;
	private Handler handler;
	private List<ADBean> list = new ArrayList<ADBean>();
	
	public AD(Context context, Handler handler)
	{
		this.context = context;
		this.handler = handler;
	}

	public void getInfo()
	{
		try
		{
			String adListString = Protocol.getInstance(context).getJsonData(ServersPort.getInstance().Adv_List());
			// A null, empty or "[]" response skips parsing and leaves the list empty, so no
			// message is sent.
			if (adListString != null && !adListString.equals("") && !adListString.equals("[]"))
			{
				Type listType = new TypeToken<ArrayList<ADBean>>()
				{
				}.getType();
				Gson gson = new Gson();
				list.clear();
				list.addAll(gson.fromJson(adListString, listType));
			}
		}
		catch (AppException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		getInfo();
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result)
	{
		// The Handler gets this same list instance, not a copy.
		if(list.size() > 0)
		{
			Message message = new Message();
			message.obj = list;
			message.what = 1;
			handler.sendMessage(message);
		}
	}
}
