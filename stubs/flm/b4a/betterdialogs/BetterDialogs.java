// Stand-in for the BetterDialogs library's input box: a modal dialog with an edit box.
package flm.b4a.betterdialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class BetterDialogs {
	/** What the input box shows, and the answer it got. */
	public static class InputParams {
		public int HintColor;
		private String defaultText, hint, answer;
		private boolean multiline;

		public void Initialize() {
			HintColor = 0xFF808080;
			defaultText = hint = answer = "";
			multiline = false;
		}

		public String getDefault() {
			return defaultText;
		}

		public void setDefault(String text) {
			defaultText = text;
		}

		public void setHint(String text) {
			hint = text;
		}

		public void setMultiline(boolean value) {
			multiline = value;
		}

		/** The answer without spaces and line breaks at its ends, each run of them inside folded into one space. */
		public String getCompactAnswer() {
			return answer.trim().replaceAll("\\s+", " ");
		}
	}

	/**
	 * Shows the title, an edit box set from params and the three buttons, and returns once a
	 * button is pressed: DialogInterface.BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2) or
	 * BUTTON_NEUTRAL (-3) for cancel, which is also the answer when the dialog is dismissed.
	 */
	public int InputBox(String title, final InputParams params, String positive, String cancel, String negative,
			Object icon, BA ba) {
		final EditText edit = new EditText(ba.context);
		edit.setText(params.defaultText);
		edit.setHint(params.hint);
		edit.setHintTextColor(params.HintColor);
		edit.setInputType(InputType.TYPE_CLASS_TEXT | (params.multiline ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0));
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
				params.answer = edit.getText().toString();
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setView(edit)
				.setPositiveButton(positive, click).setNeutralButton(cancel, click).setNegativeButton(negative, click);
		if (icon instanceof Drawable)
			builder.setIcon((Drawable) icon);
		Msgbox.showAndWait(builder.create());
		return result[0];
	}
}
