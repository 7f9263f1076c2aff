package tsou.zxing;

import android.app.Activity;

public class MipcaActivityCapture extends Activity {
}
