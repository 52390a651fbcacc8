// Stand-in for the Basic4Android runtime's Msgbox: shows a modal dialog and keeps the main
// looper's messages flowing until it closes. Written for this app.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog current;

	/** Closes the modal dialog that is open, if any. */
	public static void dismiss(boolean addToWaitingList) {
		if (current != null) {
			isDismissing = true;
			current.dismiss();
		}
	}

	/** Shows the dialog and returns once it is dismissed, dispatching the main looper's messages meanwhile. */
	public static void showAndWait(Dialog dialog) {
		final boolean[] closed = {false};
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				closed[0] = true;
			}
		});
		current = dialog;
		dialog.show();
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
			recycle.setAccessible(true);
			while (!closed[0]) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					break;
				msg.getTarget().dispatchMessage(msg);
				recycle.invoke(msg);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			current = null;
		}
	}
}
