package marc.saal;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** What the phone does around the app: permissions, a network fix, a geocoder, the clock. */
public class Host {
	/** The activity of the last launch. */
	static main activity;

	/** A new process: main's static state as before its first start. */
	static void newProcess() throws Exception {
		// The old process's timers and events end with it
		anywheresoftware.b4a.BA.handler.removeCallbacksAndMessages(null);
		for (Field f : main.class.getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
				f.setAccessible(true);
				Class<?> t = f.getType();
				f.set(null, t == boolean.class ? (Object) false : t == int.class ? (Object) 0 : t == String.class ? "" : null);
			}
		}
		main.class.getDeclaredField("isFirst").set(null, true);
	}

	static void grantLocation() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
	}

	static void networkFix(double lat, double lon) {
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lon);
		fix.setTime(System.currentTimeMillis());
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
	}

	/** Launches main in a new process and waits until its layout is loaded. */
	static ActivityController<main> launch() throws Exception {
		newProcess();
		// Frames don't move the looper clock, so that the timers don't chase it.
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		run(100);
		return controller;
	}

	/** The geocoding service's answer for any place: "Locality,Country". */
	static void place(String place) {
		String[] parts = place.split(",");
		Address address = new Address(Locale.getDefault());
		address.setLocality(parts[0]);
		address.setCountryName(parts[1]);
		shadowOf(main._endr.getObject()).setFromLocation(Collections.singletonList(address));
	}

	/** Lets the looper clock run ms milliseconds, as the timers see it. */
	static void run(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static String text(String id) {
		return label(id).getText().toString();
	}

	static TextView label(String id) {
		try {
			return (TextView) ((anywheresoftware.b4a.objects.LabelWrapper) main.class.getField("_" + id).get(activity)).getObject();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
