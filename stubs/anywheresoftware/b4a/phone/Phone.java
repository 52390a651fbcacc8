// Stand-in for the Basic4Android Phone library's PhoneWakeState: a PowerManager wake lock.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class Phone {
	public static class PhoneWakeState {
		private static PowerManager.WakeLock wakeLock;

		/** Keeps the screen on (bright or dimmed) until ReleaseKeepAlive. */
		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock((brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK), "B4A:KeepAlive");
			wakeLock.acquire();
		}

		public void ReleaseKeepAlive() {
			if (wakeLock != null && wakeLock.isHeld())
				wakeLock.release();
		}
	}
}
