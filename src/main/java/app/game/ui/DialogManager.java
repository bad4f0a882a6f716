/*
 * Shows dialogs for one activity under caller-chosen integer ids and dismisses them by id, holding
 * the activity and the dialogs only weakly. Showing first dismisses whatever is tracked under that
 * id, hides the soft keyboard, shows the dialog while the activity is alive, then records it.
 */
package app.game.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class DialogManager {


	/**
	 * Interface definition for a callback to be invoked when a view is clicked.
	 */
	public interface ClickAction {
		/**
		 * Called when a view has been clicked.
		 * 
		 * @param v
		 *            The view that was clicked.
		 */
		void onClick(View v);
	}

	public final WeakReference<Activity> activityRef;

	/**
	 * An entry whose dialog has been collected stays in the map until that id is shown again.
	 */
	@SuppressLint("UseSparseArrays")
	public Map<Integer, WeakReference<Dialog>> dialogs = new HashMap<>();

	public DialogManager(Activity activity) {
		activityRef = new WeakReference<>(activity);
	}

	public Dialog showDialog(Dialog dialog, int dialogId) {

		dismissDialog(dialogId);

		if (dialog == null)
			return null;

		try {
			final Activity activity = activityRef.get();

			if (activity != null && activity.getCurrentFocus() != null) {

				// Gets input method manager to hide keyboard
				InputMethodManager inputManager = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);

				// Hide keyboard before displaying dialog
				inputManager.hideSoftInputFromWindow(activity
						.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}

			// A dialog left unshown because the activity is gone or finishing is still recorded
			// below.
			if (activity != null && !activity.isFinishing())
				dialog.show();

		} catch (Exception e) {
			// On any exception the dialog is neither recorded nor returned.
			return null;
		}

		dialogs.put(dialogId, new WeakReference<>(dialog));

		return dialog;
	}

	public void dismissDialog(int dialogId) {
		WeakReference<Dialog> weakReference = dialogs.get(dialogId);
		final Dialog dialog = weakReference != null ? weakReference.get()
				: null;

		final Activity activity = activityRef.get();
		if (activity != null) {
			boolean destroyed = activity.isDestroyed() || activity.isFinishing();
			// The entry stays in the map when the activity is gone, finishing or destroyed, or
			// when its dialog was collected.
			if (!destroyed && dialog != null) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
				dialogs.remove(dialogId);
			}
		}

	}

}
