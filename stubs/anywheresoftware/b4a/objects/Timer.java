// Stand-in for the Basic4Android runtime's Timer: while enabled it raises "<name>_tick" every
// interval on the main thread. Written for this app.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private final Runnable tick = new Runnable() {
		public void run() {
			BA.handler.postDelayed(this, interval);
			ba.raiseEvent2(Timer.this, false, eventName, false);
		}
	};

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	/** Starting restarts the interval; stopping drops the pending tick. */
	public void setEnabled(boolean value) {
		BA.handler.removeCallbacks(tick);
		if (value)
			BA.handler.postDelayed(tick, interval);
	}
}
