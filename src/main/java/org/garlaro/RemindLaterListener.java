/*
 * Handles the prompt's postpone choice: with an editor, it restarts the wait by storing now as
 * date_firstlaunch and a launch count of 0, sets remindmelater and clears dontshowagain, then
 * saves; the dialog is dismissed either way.
 */
package org.garlaro;

import android.content.DialogInterface;
import android.content.SharedPreferences;

// 'Later'
final class RemindLaterListener implements DialogInterface.OnClickListener {
	final SharedPreferences.Editor editor;

	RemindLaterListener(SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (editor != null) {
			Long dateFirstLaunch = System.currentTimeMillis();
	        // reset values
	        editor.putLong("date_firstlaunch", dateFirstLaunch);
	        editor.putLong("launch_count", 0);
	        editor.putBoolean("remindmelater", true);
	        editor.putBoolean("dontshowagain", false);
			
			ActivityHelper.saveChanges(editor);
		}
		dialog.dismiss();
	}
}
