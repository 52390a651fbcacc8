// Stand-in for the Basic4Android runtime's LayoutBuilder: the scaling that designer scripts ask
// for. Written for this app.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
	private static double rate;
	/** The screen in pixels and the layout variant in dips, set by the layout loading. */
	static LayoutValues screen, variant;

	/** A view of the loaded layout with the place and text size that the layout file gave it. */
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw;
		final int left, top, width, height;
		final float textSize;

		public ViewWrapperAndAnchor(ViewWrapper<View> vw) {
			this.vw = vw;
			left = vw.getLeft();
			top = vw.getTop();
			width = vw.getWidth();
			height = vw.getHeight();
			textSize = vw.getObject() instanceof TextView ? ((TextView) vw.getObject()).getTextSize() : 0;
		}
	}

	public static void setScreen(LayoutValues screenValues, LayoutValues variantValues) {
		screen = screenValues;
		variant = variantValues;
	}

	public static void setScaleRate(double value) {
		rate = value;
	}

	/**
	 * Scales each view's place, size and text size from the layout file's values by
	 * 1 + rate * (screen's width + height in dips / variant's width + height - 1).
	 */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double ratio = (screen.Width + screen.Height) / screen.Scale / (double) (variant.Width + variant.Height);
		double factor = 1 + rate * (ratio - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.left * factor));
			v.vw.setTop((int) (v.top * factor));
			v.vw.setWidth((int) (v.width * factor));
			v.vw.setHeight((int) (v.height * factor));
			if (v.vw.getObject() instanceof TextView)
				((TextView) v.vw.getObject()).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (v.textSize * factor));
		}
	}
}
