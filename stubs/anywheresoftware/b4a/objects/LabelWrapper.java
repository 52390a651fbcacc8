// Stand-in for the Basic4Android runtime's LabelWrapper: a TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public String getText() {
		return getObject().getText().toString();
	}

	/** Sets the background colour. */
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
}
