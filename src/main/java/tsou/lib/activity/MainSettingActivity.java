package tsou.lib.activity;

import android.app.Activity;

public class MainSettingActivity extends Activity {
}
