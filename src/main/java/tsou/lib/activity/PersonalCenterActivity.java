/*
 * Personal center. It shows the nickname copied from the home sidebar, and an avatar fetched as
 * Base64 from the server's User_Logo endpoint for AppShareData.userId.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import tsou.activity.tianshuiqichew.ui.R;
import tsou.lib.base.AppShareData;
import tsou.lib.config.NetworkConstant;
import tsou.lib.config.StaticConstant;
import tsou.lib.protocol.Protocol;

/**
 * 个人中心:登录用户的昵称(取自首页)与头像(服务器User_Logo的Base64)
 */
public class PersonalCenterActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_center);
		((TextView) findViewById(R.id.text_username)).setText(StaticConstant.currentUser.getText());
		// getHttpGet blocks this main-thread call for up to 20 seconds, and returns null on
		// failure or timeout.
		String logo = Protocol.getInstance(this).getHttpGet(NetworkConstant.sPortServe() + "User_Logo?id=" + AppShareData.userId);
		if (logo != null) {
			// The response body is Base64 text of the image bytes. If the bytes are not a
			// decodable image, the bitmap is null and the view stays empty.
			byte[] img = Base64.decode(logo, Base64.DEFAULT);
			((ImageView) findViewById(R.id.img_user_logo)).setImageBitmap(BitmapFactory.decodeByteArray(img, 0, img.length));
		}
	}
}
