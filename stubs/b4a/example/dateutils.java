// Stand-in for the DateUtils code module, with the members that this app calls.
package b4a.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.text.DateFormatSymbols;

public class dateutils {
	/** The weekday names of the default locale, Sunday first. */
	public static List _getdaysnames(BA ba) {
		List days = new List();
		days.Initialize();
		String[] names = DateFormatSymbols.getInstance().getWeekdays();
		for (int i = 1; i < names.length; i++)
			days.Add(names[i]);
		return days;
	}

	public static String _process_globals() {
		return "";
	}
}
