// Stand-in for the FindLocation library: the LocationManager's network updates and last fixes.
package smith.ed.location2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

public class FindLocation {
	private Context context;
	private LocationManager manager;
	/** The updates keep the last known fix fresh; the app reads it through findLastLocation. */
	private final LocationListener listener = new LocationListener() {
		public void onLocationChanged(Location location) {
		}
	};

	public void Initialize(BA ba, String eventName) {
		context = ba.context;
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	private boolean granted() {
		return context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	/** Asks for network updates, where a location permission is granted. */
	public void requestNetworkLocation(long minTimeMs, float minDistanceM) {
		if (granted())
			manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTimeMs, minDistanceM, listener);
	}

	/** {provider, time, latitude, longitude} of the provider's last known fix; empty when there is none. */
	public List<Object> findLastLocation(String provider) {
		List<Object> fix = new ArrayList<Object>();
		Location last = granted() ? manager.getLastKnownLocation(provider) : null;
		if (last != null) {
			fix.add(last.getProvider());
			fix.add(last.getTime());
			fix.add(last.getLatitude());
			fix.add(last.getLongitude());
		}
		return fix;
	}
}
