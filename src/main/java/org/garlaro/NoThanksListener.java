/*
 * Handles the prompt's decline choice: with an editor, it sets dontshowagain, clears
 * remindmelater, restarts the first-launch time and launch count, and saves through
 * ActivityHelper; the dialog is dismissed even when the editor is null.
 */
package org.garlaro;

import android.content.DialogInterface;
import android.content.SharedPreferences;

// 'No, thanks'
final class NoThanksListener implements DialogInterface.OnClickListener {
	final SharedPreferences.Editor editor;

	NoThanksListener(SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			editor.putBoolean("remindmelater", false);
			long dateFirstLaunch =  System.currentTimeMillis();
			editor.putLong("date_firstlaunch", dateFirstLaunch);
	        editor.putLong("launch_count", 0);
			ActivityHelper.saveChanges(editor);
		}
		dialog.dismiss();
	}
}
