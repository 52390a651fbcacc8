// Stand-in for the Basic4Android runtime's ActivityWrapper: the activity's BALayout, into which
// layouts are loaded and placed by their designer scripts. Written for this app.
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivityWrapper extends AbsObjectWrapper<BALayout> {
	private static final Pattern VARIANT = Pattern.compile("LS_(\\d+)x(\\d+)_(\\d+)");

	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/**
	 * Inflates the layout of that name in lower case, binds each view to the activity's field "_"
	 * + its id, has a click raise "id_click" where that sub exists, then runs the layout's
	 * designer script: LS_general where there is one, then the variant nearest to the screen.
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String layoutFile, final BA ba) throws Exception {
		String name = layoutFile.toLowerCase(BA.cul);
		Resources res = ba.context.getResources();
		BALayout layout = getObject();
		int first = layout.getChildCount();
		LayoutInflater.from(ba.context).inflate(res.getIdentifier(name, "layout", ba.context.getPackageName()), layout, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		HashMap<String, View> found = new HashMap<String, View>();
		for (int i = first; i < layout.getChildCount(); i++) {
			View v = layout.getChildAt(i);
			final String id = res.getResourceEntryName(v.getId());
			((AbsObjectWrapper<View>) ba.activity.getClass().getField("_" + id).get(ba.activity)).setObject(v);
			if (ba.subExists(id + "_click")) {
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						ba.raiseEventFromUI(view, id + "_click");
					}
				});
			}
			ViewWrapper<View> vw = new ViewWrapper<View>();
			vw.setObject(v);
			views.put(id, new LayoutBuilder.ViewWrapperAndAnchor(vw));
			found.put(id, v);
		}
		int width = getWidth(), height = getHeight();
		LayoutValues screen = new LayoutValues(width, height, Common.Density);
		Class<?> script = Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + name);
		Method general = null, nearest = null;
		LayoutValues variant = null;
		double best = Double.MAX_VALUE;
		for (Method m : script.getMethods()) {
			Matcher mt = VARIANT.matcher(m.getName());
			if (m.getName().equals("LS_general")) {
				general = m;
			} else if (mt.matches()) {
				LayoutValues lv = new LayoutValues(Integer.parseInt(mt.group(1)), Integer.parseInt(mt.group(2)), Integer.parseInt(mt.group(3)));
				double distance = Math.abs(lv.Width - width / screen.Scale) + Math.abs(lv.Height - height / screen.Scale);
				if (distance < best) {
					best = distance;
					nearest = m;
					variant = lv;
				}
			}
		}
		LayoutBuilder.setScreen(screen, variant);
		for (Method m : new Method[] {general, nearest}) {
			if (m != null)
				m.invoke(null, ba, layout, screen, found, views, width, height, screen.Scale);
		}
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}
}
