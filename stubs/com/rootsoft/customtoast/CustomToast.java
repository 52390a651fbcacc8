// Stand-in for the CustomToast library: an Android Toast at a given place.
package com.rootsoft.customtoast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

public class CustomToast {
	private Context context;

	public void Initialize(BA ba) {
		context = ba.context;
	}

	/** Shows the text with that gravity and offset; long when the duration is over two seconds. */
	public void Show(CharSequence text, int durationMs, int gravity, int x, int y) {
		Toast toast = Toast.makeText(context, text, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.setGravity(gravity, x, y);
		toast.show();
	}
}
