package tsou.lib.activity;

import android.app.Activity;

public class LoadOrRegister extends Activity {
	public static final int TASK_HOME = 0;
	public static final int TASK_SPECIAL_PERSONAL = 1;
}
