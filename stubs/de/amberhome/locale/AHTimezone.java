// Stand-in for the AHLocale library's AHTimezone: the default time zone.
package de.amberhome.locale;

import java.util.TimeZone;

public class AHTimezone {
	private TimeZone zone;

	public void Initialize() {
		zone = TimeZone.getDefault();
	}

	/** The zone's offset from UTC at that instant, in milliseconds. */
	public long GetOffset(long ticks) {
		return zone.getOffset(ticks);
	}
}
