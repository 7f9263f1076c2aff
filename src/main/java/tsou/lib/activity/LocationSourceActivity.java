/*
 * Shows the device's last known latitude and longitude, taken from the first enabled provider that
 * has a fix. It shows a toast when there is no fix or no permission.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import tsou.activity.tianshuiqichew.ui.R;

/**
 * 位置:设备最后已知的位置(经纬度)
 */
public class LocationSourceActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_source);
		LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
		Location location = null;
		try {
			// Only enabled providers are asked. Once one returns a location, the rest are skipped.
			for (String provider : lm.getProviders(true)) {
				if (location == null) {
					location = lm.getLastKnownLocation(provider);
				}
			}
		} catch (SecurityException e) {
			// 没有定位权限,同没有位置
		}
		if (location == null) {
			Toast.makeText(this, R.string.no_location, Toast.LENGTH_SHORT).show();
		} else {
			((TextView) findViewById(R.id.location)).setText(getString(R.string.location, location.getLatitude(),
					location.getLongitude()));
		}
	}
}
