package marc.saal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calendar rules that each tick of the daily screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class CalenTest {
	private final BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "marc.saal", "marc.saal.main");

	private long day(int d, int m, int y) throws Exception {
		return calen._absolutefromgregorian(ba, d, m, y);
	}

	@Test
	public void conversions() throws Exception {
		assertEquals(1, day(1, 1, 1));
		assertEquals("16/12/2026", calen._gregorianfromabsolute(ba, day(16, 12, 2026)));
		assertEquals("29/02/2024", calen._gregorianfromabsolute(ba, day(29, 2, 2024)));
		assertEquals("06 - Teveth - 5787", calen._hebrewfromabsolute(ba, day(16, 12, 2026)));
		assertEquals("01 - Tichri - 5785", calen._hebrewfromabsolute(ba, day(3, 10, 2024)));
		assertEquals("14 - Adar II - 5784", calen._hebrewfromabsolute(ba, day(24, 3, 2024)));
		assertEquals(day(23, 4, 2024), calen._absolutefromhebrew(ba, 15, 1, 5784));
		assertEquals("Wednesday", calen._dayofweekfromabsolute(ba, day(16, 12, 2026)));
		// Roch Hodech Teveth 5787: 30 Kislev and 1 Teveth
		assertTrue(calen._isrochhodech(ba, day(10, 12, 2026)));
		assertTrue(calen._isrochhodech(ba, day(11, 12, 2026)));
		assertFalse(calen._isrochhodech(ba, day(12, 12, 2026)));
	}

	@Test
	public void holidaysAndTheirPostponements() throws Exception {
		assertEquals("Roch Hachana 1er jour", calen._fetes(ba, day(3, 10, 2024))[0]);
		assertEquals("Yom Kippour", calen._fetes(ba, day(12, 10, 2024))[0]);
		// 3 Tichri 5785 is a Shabbat: the fast moves to Sunday
		assertEquals("0", calen._fetes(ba, day(5, 10, 2024))[3]);
		assertEquals("Jeûne de Guédalia", calen._fetes(ba, day(6, 10, 2024))[0]);
		// Pourim 5784 on Sunday: the fast of Esther comes forward to Thursday
		assertEquals("Jeûne d'Esther", calen._fetes(ba, day(21, 3, 2024))[0]);
		assertEquals("Pourim", calen._fetes(ba, day(24, 3, 2024))[0]);
		// 9 Av 5785 is a Shabbat: the fast moves to Sunday
		assertEquals("0", calen._fetes(ba, day(2, 8, 2025))[3]);
		assertEquals("Tich'â Be Av", calen._fetes(ba, day(3, 8, 2025))[0]);
		assertEquals(" Jeûne du Dix-Sept Tammouz", calen._fetes(ba, day(13, 7, 2025))[0]);
		assertEquals("Hanoucca 1", calen._fetes(ba, day(26, 12, 2024))[0]);
		assertEquals("Pessa'H  6", calen._fetes(ba, day(28, 4, 2024))[0]);
	}

	@Test
	public void verseReferencesOfTheReadings() throws Exception {
		assertTrue(calen._fetes(ba, day(24, 4, 2024))[2].startsWith("II Rois 23,1-23,9 "));
		assertEquals("Isaïe 55,6-56,8; Dirchou H'", calen._fetes(ba, day(20, 12, 2026))[2]);
		assertEquals("Bémidbar 9,1-9,14; Bémidbar Sinaï", calen._fetes(ba, day(28, 4, 2024))[1]);
		assertTrue(calen._paracha(ba, day(21, 6, 2025))[1].startsWith("Josué 2,1-2,24;"));
		assertTrue(calen._paracha(ba, day(5, 7, 2025))[1].startsWith("Juges 11,1-11,33;"));
	}

	@Test
	public void parachaOfBothSchedules() throws Exception {
		String[] bereshit = calen._paracha(ba, day(26, 10, 2024));
		assertEquals("Bérechit", bereshit[0]);
		assertEquals("Bérechit", bereshit[2]);
		// A weekday gives the coming Shabbat's reading
		assertEquals("Bérechit", calen._paracha(ba, day(22, 10, 2024))[0]);
		// Shabbat of Hanukkah takes its own haftara
		assertEquals("Mikets", calen._paracha(ba, day(28, 12, 2024))[0]);
		assertTrue(calen._paracha(ba, day(28, 12, 2024))[1].startsWith("Hanoucca 1: Zach. 2:14-4:7"));
		// Second day of Chavouôth on Shabbat in 5786: Israel reads ahead of the diaspora
		String[] split = calen._paracha(ba, day(30, 5, 2026));
		assertEquals("Nasso", split[0]);
		assertEquals("Béha'âlotekha", split[2]);
	}

	@Test
	public void moladAndTheEndOfBirkatHaLevana() throws Exception {
		String molad = calen._molad(ba, 5785, 3);
		assertTrue(molad, molad.startsWith("Dimanche 01/12/2024 à 04 h 49 mn"));
		// The end is half a lunar month later: molad + 14 days 18 h 22 min
		long end = calen._parsemol(ba, molad, 14, true)[0];
		assertEquals("15/12/2024", calen._gregorianfromabsolute(ba, end / 1440));
		assertEquals(23, (end / 60) % 24);
		assertEquals(11, end % 60);
		// The start, 7 days after the molad's day, at the molad's hour
		long[] start = calen._parsemol(ba, molad, 7, false);
		assertEquals("08/12/2024", calen._gregorianfromabsolute(ba, start[0] / 1440));
		assertEquals(4, start[1]);
		assertEquals(49, start[2]);
	}

	@Test
	public void tekoufaAtMidnightShowsOnItsOwnDayOnly() throws Exception {
		assertEquals("", calen._istekoufa(ba, day(7, 4, 2026)));
		assertEquals("Tekoufa à : 00:00", calen._istekoufa(ba, day(8, 4, 2026)));
		assertEquals("", calen._istekoufa(ba, day(9, 4, 2026)));
	}
}
