/*
 * Login screen. It sends the name and password as a GET query to the server's Login endpoint on a
 * background task. On success it stores the user id in AppShareData and writes the nickname and
 * avatar into the home sidebar views held by StaticConstant. The "Extra" int decides what follows:
 * TASK_SPECIAL_PERSONAL also opens the personal center, and any other value just closes the
 * screen.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;

import net.tsz.afinal.core.AsyncTask;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.base.AppShareData;
import tsou.lib.config.NetworkConstant;
import tsou.lib.config.StaticConstant;
import tsou.lib.protocol.Protocol;

/**
 * 登录:用户名与密码由服务器的用户表验证,成功后把昵称与头像放到首页;extra "Extra"为TASK_*
 */
public class LoadOrRegister extends Activity implements View.OnClickListener {
	public static final int TASK_HOME = 0;
	public static final int TASK_SPECIAL_PERSONAL = 1;

	private TextView name, pwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.load_or_register);
		name = (TextView) findViewById(R.id.user_name);
		pwd = (TextView) findViewById(R.id.user_pwd);
		findViewById(R.id.btn_login).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		final String n = name.getText().toString(), p = pwd.getText().toString();
		// Both fields are required; an empty field stops here without any request.
		if (n.length() == 0 || p.length() == 0) {
			Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					// Both values are URL-encoded, so spaces or '&' in a password cannot break the
					// query.
					return Protocol.getInstance(LoadOrRegister.this).getJsonData(NetworkConstant.sPortServe() + "Login?name="
							+ URLEncoder.encode(n, "UTF-8") + "&pwd=" + URLEncoder.encode(p, "UTF-8"));
				} catch (Exception e) {
					// Any failure, network or encoding, becomes an empty string, which
					// onPostExecute reports as a failed login.
					return "";
				}
			}

			@Override
			protected void onPostExecute(String result) {
				// 没有匹配的用户时服务器返回空内容
				if (result.length() == 0) {
					Toast.makeText(LoadOrRegister.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
					return;
				}
				// The body must be a JSON object with "id", "name" and "logo" keys.
				JsonObject user = JsonParser.parseString(result).getAsJsonObject();
				AppShareData.userId = user.get("id").getAsString();
				// StaticConstant.currentUser and currentImageLogo must already have been set by
				// the home screen before login completes.
				StaticConstant.currentUser.setText(user.get("name").getAsString());
				StaticConstant.currentImageLogo.setImageURL(user.get("logo").getAsString());
				setResult(RESULT_OK);
				// With no "Extra", the default is TASK_HOME and the screen only closes.
				if (getIntent().getIntExtra("Extra", TASK_HOME) == TASK_SPECIAL_PERSONAL) {
					startActivity(new Intent(LoadOrRegister.this, PersonalCenterActivity.class));
				}
				finish();
			}
		}.execute();
	}
}
