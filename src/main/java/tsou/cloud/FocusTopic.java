/*
 * Loads a news list for the id "84502" from the server on a background thread, parses it with Gson
 * into NewsListBean objects, and posts it to the given Handler. doInBackground fills the list
 * field through getInfo, and onPostExecute reads it afterwards.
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

import tsou.lib.bean.NewsListBean;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;

public class FocusTopic extends AsyncTask<Void, Void, Void>
{
	private Context context;
	private Handler handler;
	private List<NewsListBean> list = new ArrayList<NewsListBean>();
	
	public FocusTopic(Context context, Handler handler)
	{
		this.context = context;
		this.handler = handler;
	}

	public void getInfo()
	{
		try
		{
			String newsListString = Protocol.getInstance(context).getJsonData(ServersPort.getInstance().News_List("84502"));
			// A null, empty or "[]" reply leaves the list empty, so onPostExecute sends nothing.
			if (newsListString != null && !newsListString.equals("") && !newsListString.equals("[]"))
			{
				Type listType = new TypeToken<ArrayList<NewsListBean>>()
				{
				}.getType();
				Gson gson = new Gson();
				list.clear();
				list.addAll(gson.fromJson(newsListString, listType));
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
		if(list.size() > 0)
		{
			Message message = new Message();
			message.obj = list;
			// what is 2 here and 1 in AD, so one Handler can tell the two results apart.
			message.what = 2;
			handler.sendMessage(message);
		}
		
	}
}
