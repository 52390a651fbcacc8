// Stand-in for the Basic4Android runtime's ServiceHelper.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * Would start the starter service before the activity's create; this app has none, so
		 * the caller goes on at once (true).
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted, boolean dontWait) {
			return true;
		}
	}
}
