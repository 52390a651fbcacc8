// Stand-in for the Basic4Android runtime's Colors.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int White = Color.WHITE, Yellow = Color.YELLOW, Cyan = Color.CYAN,
			Transparent = Color.TRANSPARENT, LightGray = Color.LTGRAY, Gray = Color.GRAY;

	public static int RGB(int r, int g, int b) {
		return Color.rgb(r, g, b);
	}

	public static int ARGB(int a, int r, int g, int b) {
		return Color.argb(a, r, g, b);
	}
}
