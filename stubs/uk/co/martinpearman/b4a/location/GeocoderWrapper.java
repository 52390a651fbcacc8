// Stand-in for the Location library's GeocoderWrapper: reverse geocoding off the main thread.
package uk.co.martinpearman.b4a.location;

import android.location.Address;
import android.location.Geocoder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocoderWrapper extends AbsObjectWrapper<Geocoder> {
	private String eventName;

	/** A geocoder for the locale of that code, as "fr_FR". */
	public void Initialize2(BA ba, String eventName, String localeCode) {
		String[] parts = localeCode.split("_");
		setObject(new Geocoder(ba.context, new Locale(parts[0], parts.length > 1 ? parts[1] : "")));
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/**
	 * Asks the geocoder off the main thread, then raises "<eventname>_geocodedone" on the main
	 * thread with the addresses (none when the geocoder fails) and the tag.
	 */
	public void GetFromLocation(final BA ba, final double latitude, final double longitude, final int maxResults, final Object tag) {
		new Thread(new Runnable() {
			public void run() {
				AddressWrapper[] result = new AddressWrapper[0];
				try {
					List<Address> found = getObject().getFromLocation(latitude, longitude, maxResults);
					if (found != null) {
						result = new AddressWrapper[found.size()];
						for (int i = 0; i < result.length; i++)
							result[i] = AbsObjectWrapper.ConvertToWrapper(new AddressWrapper(), found.get(i));
					}
				} catch (IOException e) {
					BA.LogInfo("geocoder failed: " + e);
				}
				ba.raiseEventFromDifferentThread(GeocoderWrapper.this, null, 0, eventName + "_geocodedone", false, new Object[] {result, tag});
			}
		}).start();
	}
}
