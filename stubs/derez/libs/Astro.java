// Stand-in for the Astro library's sun times, handed on to SunriseSunsetCalculator.
package derez.libs;

import com.luckycatlabs.sunrisesunset.Zenith;
import com.luckycatlabs.sunrisesunset.calculator.SolarEventCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import java.util.Calendar;
import java.util.SimpleTimeZone;

public class Astro {
	private Zenith zenith;

	/** The sun's zenith angle, in degrees, of the events that Sun computes. */
	public void setZenith(double degrees) {
		zenith = new Zenith(degrees);
	}

	/**
	 * {rising, setting} as "HH:mm", local time at the offset in hours, for the sun's centre at the
	 * zenith on that date.
	 */
	public String[] Sun(int day, int month, int year, double latitude, double longitude, double offsetHours) {
		SimpleTimeZone zone = new SimpleTimeZone((int) (offsetHours * 3600000), "Astro");
		Calendar date = Calendar.getInstance(zone);
		date.clear();
		date.set(year, month - 1, day);
		SolarEventCalculator calculator = new SolarEventCalculator(new Location(latitude, longitude), zone);
		return new String[] {calculator.computeSunriseTime(zenith, date), calculator.computeSunsetTime(zenith, date)};
	}
}
