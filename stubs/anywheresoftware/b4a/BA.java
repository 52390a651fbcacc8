// Stand-in for the Basic4Android runtime's BA: the event hub between the generated Java and its
// Basic subs. Written for this app from its calls; not the runtime itself.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	/** The context of the process BA. */
	public static Context applicationContext;

	/** State shared by the process BA and the activity BAs of one activity class. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean isActivityPaused = true;
		final HashMap<String, Method> htSubs = new HashMap<String, Method>();
		/** Resumable subs waiting for an event, by lower-case event name. */
		final HashMap<String, ResumableSub> waiting = new HashMap<String, ResumableSub>();
	}

	/** A sub that was compiled to a state machine so that it can wait for events. */
	public abstract static class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		if (processBA == null)
			applicationContext = context;
	}

	/** Indexes the subs of the class (its static "_name" methods) by lower-case name. */
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				sharedProcessBA.htSubs.put(m.getName().toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.htSubs.containsKey("_" + sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.isActivityPaused = value;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Calls the sub of the event with the given arguments and returns its result. A resumable sub
	 * that waits for the event takes it instead. Nothing is raised while the activity is paused
	 * unless allowDuringPause.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event,
			boolean throwErrorIfMissingSub, Object... params) {
		String name = event.toLowerCase(cul);
		if (sharedProcessBA.isActivityPaused && !allowDuringPause) {
			LogInfo("ignoring event: " + name);
			return null;
		}
		try {
			ResumableSub rs = sharedProcessBA.waiting.remove(name);
			if (rs != null) {
				rs.resume(this, params);
				return null;
			}
			Method m = sharedProcessBA.htSubs.get("_" + name);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + name + " was not found.");
				return null;
			}
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
					: new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId,
			final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
	}

	/** Resumes the sub when the event is raised. */
	public void waitFor(String event, ResumableSub rs) {
		sharedProcessBA.waiting.put(event.toLowerCase(cul), rs);
	}

	/** Libraries register no hooks in this app, so none handles the call. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/** This app starts no activity for a result, so no listener waits for one. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogInfo("activity result " + requestCode + " not handled");
	}

	/** There is no debugging shell here. */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	/** A whole number without ".0". */
	public static String NumberToString(double value) {
		return value == Math.rint(value) && !Double.isInfinite(value) ? Long.toString((long) value)
				: Double.toString(value);
	}

	/** The fields of a Basic type, as "[name=value, ...]". */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	/** The position of the first value equal to o, numbers compared by value; -1 when none. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (o instanceof Number && values[i] instanceof Number
					? ((Number) o).doubleValue() == ((Number) values[i]).doubleValue()
					: o.equals(values[i]))
				return i;
		}
		return -1;
	}
}
