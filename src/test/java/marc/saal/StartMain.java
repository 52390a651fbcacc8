/*
 * Runs main once with the fix, the place and the screen qualifiers given as system properties,
 * prints each label's id and text with newlines shown as " | ", and saves a PNG of the window.
 */
package marc.saal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: mvn -q test -Dtest=StartMain -Dlat=48.85661 -Dlon=2.35222 [-Dplace="Paris,France"]
 * [-Dqualifiers=land]. Prints each label's id and text and writes target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {
	/**
	 * The ids of the labels that are printed, in order; each must be a LabelWrapper field of main.
	 */
	static final String[] LABELS = ("eve label1 label2 label3 label4 label5 label6 label7 label8 label9 label10 label11 "
			+ "label12 label13 lieux heure roch alot tal tali net nets finc finche funt finte hat hats ming minge mink "
			+ "minke pla plag allu allum chki chkia tset tsete chab chabb proc").split(" ");

	@Test
	public void start() throws Exception {
		// The qualifiers are set before the launch, so the matching layout variant is the one
		// loaded.
		if (System.getProperty("qualifiers") != null)
			RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
		Host.grantLocation();
		if (System.getProperty("lat") != null)
			Host.networkFix(Double.parseDouble(System.getProperty("lat")), Double.parseDouble(System.getProperty("lon")));
		Host.launch();
		if (System.getProperty("place") != null)
			Host.place(System.getProperty("place"));
		// Three seconds of looper time in small steps, with real sleeps in between, so the
		// geocoder's thread can answer and its result gets posted.
		for (int i = 0; i < 30; i++) {
			Host.run(100);
			Thread.sleep(10);
		}
		for (String id : LABELS)
			System.out.println(id + " = " + Host.text(id).replace("\n", " | "));
		// The decor view of the activity that is running now is drawn into a bitmap; native
		// graphics mode makes the drawing produce real pixels.
		View root = main.mostCurrent.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
