// Stand-in for the AHLocale library: the default locale.
package de.amberhome.locale;

import java.util.Locale;

public class AHLocale {
	private Locale locale;

	public void Initialize() {
		locale = Locale.getDefault();
	}

	/** The locale's code, as "fr_FR". */
	public String getISOCode() {
		return locale.toString();
	}
}
