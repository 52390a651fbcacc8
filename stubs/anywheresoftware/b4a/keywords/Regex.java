// Stand-in for the Basic4Android runtime's Regex.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
	/** The text split around the pattern's matches; trailing empty strings are dropped. */
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}
}
