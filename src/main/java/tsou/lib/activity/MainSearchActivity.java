package tsou.lib.activity;

import android.app.Activity;

public class MainSearchActivity extends Activity {
}
