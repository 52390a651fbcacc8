// Stand-in for the StringFunctions library: the members that this app calls (Left, Right, Mid, Len, Val).
// Written for this app.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}

	/** The first n characters, or the whole text when it is shorter. */
	public String _left(String s, long n) {
		return s.substring(0, (int) Math.min(n, s.length()));
	}

	/** The last n characters. */
	public String _right(String s, long n) {
		return s.substring(s.length() - (int) n);
	}

	/** n characters from the 1-based position start. */
	public String _mid(String s, long start, long n) {
		return s.substring((int) start - 1, (int) (start - 1 + n));
	}

	/** The length. */
	public long _len(String s) {
		return s.length();
	}

	/** The number that the text holds. */
	public double _val(String s) {
		return Double.parseDouble(s.trim());
	}
}
