// Stand-in for the Basic4Android runtime's RuntimePermissions. Written for this app.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	/**
	 * Raises "activity_permissionresult" (permission, granted) on the main thread: at once when
	 * the permission is granted, else once the activity's request is answered, which the activity
	 * passes on from onRequestPermissionsResult.
	 */
	public void CheckAndRequest(BA ba, String permission) {
		if (ba.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permission, true});
		} else {
			Activity activity = ba.sharedProcessBA.activityBA.get().activity;
			activity.requestPermissions(new String[] {permission}, 1);
		}
	}
}
