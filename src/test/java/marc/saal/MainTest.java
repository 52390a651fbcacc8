/*
 * Drives main through Robolectric as a phone would, with Host standing in for permissions, the
 * network fix, the geocoder and the looper clock. Most tests set a time zone, a fix or the clock,
 * launch main in a fresh process, let the looper run so the timers tick, and then read label
 * texts, layout params, the files in internal storage, toasts and the wake lock. The helpers
 * place, file, times and waitForPlace read that state back. The answer helper fills in the
 * "Afficher" input box from a second thread while the test thread taps label12.
 */
package marc.saal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, through main as Robolectric drives it. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * The lieux text for the Paris fix when the geocoder finds no address; the longitude 2.35222
	 * shows with two integer digits, as 02.35222.
	 */
	static final String PARIS = "Latitude : 48.85661 - Longitude : 02.35222";

	/**
	 * BALayout params hold the label's left, top, width and height inside the activity layout, so
	 * they give what the layout script computed.
	 */
	static BALayout.LayoutParams place(String id) {
		return (BALayout.LayoutParams) Host.label(id).getLayoutParams();
	}

	/**
	 * The app keeps the scrolling message in Mon.txt and the place in Pos.txt in this directory.
	 */
	static String file(String name) throws Exception {
		return Common.File.ReadString(Common.File.getDirInternal(), name);
	}

	@Test
	public void startAsksBothPermissionsInTurnThenLaysOutMain() throws Exception {
		// The fix is set, but no permission is granted yet, so the start has to ask for both
		// permissions.
		Host.networkFix(48.85661, 2.35222);
		main activity = Host.launch().get();
		// Layout Main from the create, placed by LS_main: eve on top, label1 one dip below it
		assertEquals((int) (place("eve").top + place("eve").height + Common.Density), place("label1").top);
		assertEquals(activity.layout.getWidth(), place("label1").width);
		// After the first start both files exist and are empty.
		assertEquals("", file("Mon.txt"));
		assertEquals("", file("Pos.txt"));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Coarse first; fine only once coarse is answered
		assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		// The permission is granted in the shadow before the result is reported, so a permission
		// check made by the app's handler sees it.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION}, new int[] {0});
		// Lets the handling that follows the result run before the next request is read.
		Host.run(10);
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		// Kept so the test can show that label1 is a new view once the layout has been loaded
		// again.
		TextView before = Host.label("label1");
		Host.grantLocation();
		activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {0});
		// 1100 ms of looper time lets the one-second timers fire at least once.
		Host.run(1100);
		// The layout was loaded again, and the timers tick
		assertNotEquals(before, Host.label("label1"));
		assertEquals(43, activity.layout.getChildCount());
		// Either label1 ends with today's Gregorian date, or its background is light gray.
		assertTrue(Host.text("label1").endsWith(Common.DateTime.Date(System.currentTimeMillis()))
				|| ((ColorDrawable) Host.label("label1").getBackground()).getColor() == Colors.LightGray);
		assertEquals("Âloth haChahar", Host.text("alot"));
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeLoadsMain2() throws Exception {
		Host.grantLocation();
		main activity = Host.launch().get();
		int width = activity.layout.getWidth();
		assertTrue(width > activity.layout.getHeight());
		// LS_main2: label1 takes the left half's middle
		assertEquals(width / 2, place("label1").width);
		// label12 is centred at three quarters of the width: for a width of 1280 and a label 400
		// wide, left = 960 - 200 = 760.
		assertEquals((int) (0.75 * width) - place("label12").width / 2, place("label12").left);
		// scaleAll: text sizes follow the screen against the 1280x800 variant
		double factor = 1 + 0.3 * ((double) (width + activity.layout.getHeight()) / 2080 - 1);
		// The default size of a plain TextView is the base that the factor multiplies.
		float plain = new TextView(activity).getTextSize();
		assertEquals(plain * factor, Host.label("label2").getTextSize(), 0.01);
	}

	@Test
	public void pauseStopsTimersAndResumeRebuildsTheScreen() throws Exception {
		Host.grantLocation();
		Host.networkFix(48.85661, 2.35222);
		ActivityController<main> controller = Host.launch();
		// These are written after the launch, so only the resume can bring them to the screen.
		Common.File.WriteString(Common.File.getDirInternal(), "Mon.txt", "Chalom");
		Common.File.WriteString(Common.File.getDirInternal(), "Pos.txt", "Paris - France");
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// If "x" is still there after 2000 ms, no timer wrote to label1 while the activity was
		// paused.
		Host.label("label1").setText("x");
		Host.run(2000);
		assertEquals("x", Host.text("label1"));
		controller.resume();
		// Lets the work posted by the resume run, so the files are read back into lieux and eve.
		Host.run(20);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals("Paris - France", Host.text("lieux"));
		assertEquals("Chalom", Host.text("eve"));
		Host.run(1000);
		assertNotEquals("x", Host.text("label1"));
		// The back key closes the activity, and the app ends its process
		main activity = controller.get();
		// A full key press, down then up, is what closes the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		// The process is killed in the pause that follows finishing.
		controller.pause();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void tickFillsTheDailyScreen() throws Exception {
		tickInParis();
		// label1 holds the Hebrew date, then "=", then the Gregorian date.
		assertTrue(Host.text("label1"), Host.text("label1").matches("[A-Z]+ : \\d\\d - [A-Za-z ]+ - \\d{4}  =  \\d\\d/\\d\\d/\\d{4}"));
		assertTrue(Host.text("label3").contains("\n"));
		assertTrue(Host.text("label12").matches("Fin du Chémâ \\(Maguen Avraham\\) : \\d\\d:\\d\\d  -  Nuit de Rabbénou Tam : \\d\\d:\\d\\d"));
		List<String> paris = times();
		// "HH:MM" strings compare in clock order, so this asserts that the times rise strictly
		// through the day.
		for (int i = 1; i < paris.size(); i++)
			assertTrue(paris.toString(), paris.get(i - 1).compareTo(paris.get(i)) < 0);
		// Another place gives other times
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		Host.networkFix(40.7128, -74.006);
		Host.run(1000);
		assertNotEquals(paris, times());
	}

	@Test
	public void sunElevationAtNoonFollowsTheSeason() throws Exception {
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
		// 12:00 at GMT+1 on 19 March 2026; the second value that _sunposition returns is checked
		// against 39.10 degrees for Paris.
		long noon = LocalDateTime.parse("2026-03-19T12:00").atZone(ZoneId.of("GMT+01:00")).toInstant().toEpochMilli();
		assertEquals(39.10, main._sunposition(48.85661, 2.35222, noon)[1], 0.01);
	}

	/** Launches main in Paris with DateTime.Now at the given local time, and lets it tick. */
	static void tickAt(String time) throws Exception {
		// The local time is read in Paris's zone, so "2026-12-19T15:00" is 15:00 on the device
		// clock.
		SystemClock.setCurrentTimeMillis(LocalDateTime.parse(time).atZone(ZoneId.of("Europe/Paris")).toInstant().toEpochMilli());
		tickInParis();
	}

	/** Launches main with a fix in Paris, in Paris's time zone, and lets it tick. */
	static void tickInParis() throws Exception {
		// The default zone is set before the launch, so the first tick already computes in Paris
		// time.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
		Host.grantLocation();
		Host.networkFix(48.85661, 2.35222);
		Host.launch();
		Host.run(1000);
	}

	/**
	 * Instrumenting the runtime's keywords package lets the clock set through SystemClock reach
	 * the time that DateTime reads there.
	 */
	@Test
	@Config(instrumentedPackages = "anywheresoftware.b4a.keywords")
	public void onSaturdayProcShowsNextWeeksParasha() throws Exception {
		// 19 December 2026 is a Saturday, at 15:00 in the afternoon.
		tickAt("2026-12-19T15:00");
		assertEquals("Vaye'Hi", Host.text("proc"));
		assertTrue(Host.text("chkia").matches("\\d\\d:\\d\\d"));
	}

	@Test
	@Config(instrumentedPackages = "anywheresoftware.b4a.keywords")
	public void birkatHaLevanaEndsSevenDaysAfterTheMolad() throws Exception {
		tickAt("2026-12-20T12:00");
		assertEquals("Birkat haLevana jusqu'au : 24/12/2026 à 05 h 33 mn", Host.text("roch"));
	}

	@Test
	@Config(instrumentedPackages = "anywheresoftware.b4a.keywords")
	public void birkatHaLevanaEndingNextMonthStillShows() throws Exception {
		// The end of Birkat haLevana falls in the next month, 2 February, and is still shown on 31
		// January.
		tickAt("2026-01-31T12:00");
		assertEquals("Birkat haLevana jusqu'au : 02/02/2026 à 09 h 28 mn", Host.text("roch"));
	}

	@Test
	@Config(instrumentedPackages = "anywheresoftware.b4a.keywords")
	public void halfHourTimeZoneMovesTheTimesByHalfAnHour() throws Exception {
		// One fixed instant, 06:00 UTC, for both zones.
		SystemClock.setCurrentTimeMillis(java.time.Instant.parse("2026-12-17T06:00:00Z").toEpochMilli());
		List<List<String>> zones = new ArrayList<List<String>>();
		// GMT+05:00 and Asia/Kolkata differ by 30 minutes; with the same Mumbai fix, a time of
		// 06:12 in the first list must read 06:42 in the second.
		for (String zone : new String[] {"GMT+05:00", "Asia/Kolkata"}) {
			TimeZone.setDefault(TimeZone.getTimeZone(zone));
			Host.grantLocation();
			Host.networkFix(19.076, 72.8777);
			Host.launch();
			Host.run(1000);
			zones.add(times());
		}
		for (int i = 0; i < zones.get(0).size(); i++)
			assertEquals(zones.toString(), LocalTime.parse(zones.get(0).get(i)).plusMinutes(30), LocalTime.parse(zones.get(1).get(i)));
	}

	/**
	 * The thirteen time labels; each one must hold a "HH:MM" time, and they are returned in screen
	 * order.
	 */
	static List<String> times() {
		List<String> times = new ArrayList<String>();
		for (String id : "label13 tali nets finche finte hats minge minke plag allum chkia tsete chabb".split(" ")) {
			assertTrue(id, Host.text(id).matches("\\d\\d:\\d\\d"));
			times.add(Host.text(id));
		}
		return times;
	}

	@Test
	public void withoutFixTheToastShowsOnceAndNothingChanges() throws Exception {
		Host.grantLocation();
		Host.launch();
		// Three seconds lets about three ticks pass without a fix.
		Host.run(3000);
		assertEquals("Localisation impossible. Veuilez activer la localisation dans les Paramètres du système !", ShadowToast.getTextOfLatestToast());
		// The toast is shown once, not once per tick.
		assertEquals(1, ShadowToast.shownToastCount());
		// Without a fix, the date and time labels keep their empty text.
		assertEquals("", Host.text("label1"));
		assertEquals("", Host.text("tali"));
	}

	@Test
	public void geocodingShowsAndSavesThePlace() throws Exception {
		Host.grantLocation();
		Host.networkFix(48.85661, 2.35222);
		Host.launch();
		// The geocoder's answer is set after the launch, so the lookup made once there is a fix
		// returns it.
		Host.place("Paris,France");
		waitForPlace("Paris - France");
		assertEquals("Paris - France", file("Pos.txt"));
		// A new start shows the saved place before any tick
		Host.launch();
		assertEquals("Paris - France", Host.text("lieux"));
		// No address: the coordinates
		shadowOf(main._endr.getObject()).setFromLocation(new ArrayList<>());
		waitForPlace(PARIS);
		assertEquals(PARIS, file("Pos.txt"));
	}

	/**
	 * The geocoding answer comes back on another thread and is posted to the main looper; this
	 * polls for up to 250 rounds of 20 ms real sleep plus 1 ms of looper time, about five seconds,
	 * before the final assert.
	 */
	static void waitForPlace(String place) throws Exception {
		Host.run(2000);
		for (int i = 0; i < 250 && !Host.text("lieux").equals(place); i++) {
			Thread.sleep(20);
			Host.run(1);
		}
		assertEquals(place, Host.text("lieux"));
	}

	@Test
	public void scrollingMessage() throws Exception {
		Host.grantLocation();
		Host.launch();
		int left = place("eve").left;
		answer(dialog -> {
			assertEquals("", edit(dialog).getText().toString());
			assertEquals("Tapez ici le texte défilant", edit(dialog).getHint().toString());
			// The newline and the trailing spaces are typed on purpose: the saved text is "Chabbat
			// Chalom", with the newline turned into a space and the end trimmed.
			edit(dialog).setText("Chabbat\nChalom  ");
		}, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Chabbat Chalom", file("Mon.txt"));
		assertEquals("Chabbat Chalom", Host.text("eve"));
		// One pixel a tick
		left = place("eve").left;
		// 10 ms of looper time gives one scrolling tick, which moves the label one pixel to the
		// left.
		Host.run(10);
		assertEquals(left - 1, place("eve").left);
		// Left to right
		answer(dialog -> assertEquals("Chabbat Chalom", edit(dialog).getText().toString()), DialogInterface.BUTTON_NEGATIVE);
		left = place("eve").left;
		Host.run(10);
		assertEquals(left + 1, place("eve").left);
		// Annuler keeps the text; an empty answer saves an empty text
		answer(dialog -> edit(dialog).setText("Autre"), DialogInterface.BUTTON_NEUTRAL);
		assertEquals("Chabbat Chalom", file("Mon.txt"));
		// An answer of only whitespace saves an empty text.
		answer(dialog -> edit(dialog).setText(" \n "), DialogInterface.BUTTON_POSITIVE);
		assertEquals("", file("Mon.txt"));
		// A new start scrolls the saved text
		Common.File.WriteString(Common.File.getDirInternal(), "Mon.txt", "Chavoua Tov");
		Host.launch();
		assertEquals("Chavoua Tov", Host.text("eve"));
		left = place("eve").left;
		Host.run(10);
		assertNotEquals(left, place("eve").left);
	}

	static EditText edit(AlertDialog dialog) {
		// The input box's view is the EditText that the user types into.
		return (EditText) shadowOf(dialog).getView();
	}

	/** Taps label12; once the input box "Afficher" shows, does what the user does there and presses the button. */
	static void answer(Consumer<AlertDialog> user, int button) throws Exception {
		// The dialog that is showing now; the helper thread waits until a newer one appears.
		AlertDialog previous = ShadowAlertDialog.getLatestAlertDialog();
		// Carries an assertion failure from the runnable on the main looper back to the test
		// thread.
		Throwable[] failure = {null};
		// The answer comes from a second thread that waits for the new dialog and then posts the
		// answer to the main looper, while the test thread makes the tap on label12.
		Thread phone = new Thread(() -> {
			while (ShadowAlertDialog.getLatestAlertDialog() == previous)
				Thread.yield();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			new Handler(Looper.getMainLooper()).post(() -> {
				try {
					assertEquals("Afficher", shadowOf(dialog).getTitle().toString());
					user.accept(dialog);
				} catch (Throwable e) {
					failure[0] = e;
				}
				// The button is pressed even when an assertion failed, so the dialog always closes
				// and join returns.
				dialog.getButton(button).performClick();
			});
		});
		phone.start();
		Host.label("label12").performClick();
		// Runs the posted answer on the main looper.
		Host.run(1);
		phone.join();
		// A failure inside the runnable is rethrown here, so the test fails on it.
		if (failure[0] != null)
			throw new AssertionError(failure[0]);
	}
}
