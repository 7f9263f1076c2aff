package tsou.lib.activity;

import android.app.Activity;

public class LocationSourceActivity extends Activity {
}
