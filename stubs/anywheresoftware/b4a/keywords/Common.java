// Stand-in for the Basic4Android runtime's Common: the Basic keywords that this app calls.
// Written for this app.
package anywheresoftware.b4a.keywords;

import android.os.Process;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/** The device's scale, set by BALayout.setDeviceScale. */
	public static float Density = 1;
	public static final DateTime DateTime = new DateTime();

	/** Files in the app's folders. */
	public static class File {
		/** The app's private files folder. */
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static boolean Exists(String dir, String name) {
			return new java.io.File(dir, name).exists();
		}

		public static String ReadString(String dir, String name) throws IOException {
			try (FileInputStream in = new FileInputStream(new java.io.File(dir, name))) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		}

		public static void WriteString(String dir, String name, String text) throws IOException {
			try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
				out.write(text.getBytes(StandardCharsets.UTF_8));
			}
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	/** Rounds to the given number of decimals. */
	public static double Round2(double value, int decimals) {
		double shift = Math.pow(10, decimals);
		return Math.round(value * shift) / shift;
	}

	public static double Sin(double radians) {
		return Math.sin(radians);
	}

	public static double Cos(double radians) {
		return Math.cos(radians);
	}

	public static double Tan(double radians) {
		return Math.tan(radians);
	}

	public static double ASin(double value) {
		return Math.asin(value);
	}

	public static double ACos(double value) {
		return Math.acos(value);
	}

	public static double ATan2(double y, double x) {
		return Math.atan2(y, x);
	}

	/** The number in the default locale, with grouping, at least minInt integer digits and at most maxFrac decimals. */
	public static String NumberFormat(double number, int minInt, int maxFrac) {
		return NumberFormat2(number, minInt, maxFrac, 0, true);
	}

	public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(minInt);
		nf.setMaximumFractionDigits(maxFrac);
		nf.setMinimumFractionDigits(minFrac);
		nf.setGroupingUsed(grouping);
		return nf.format(number);
	}

	/** Ends the process. */
	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}

	/** The resumable sub goes on when the event is next raised, with the event's arguments. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs);
	}
}
