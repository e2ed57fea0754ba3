/*
 * Handles the prompt's rate choice: it opens the rating page through ActivityHelper first, then,
 * only if an editor was given, sets dontshowagain and saves; the dialog is dismissed either way.
 */
package org.garlaro;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

// 'Rate'
final class RateNowListener implements DialogInterface.OnClickListener {
	final Context context;
	final SharedPreferences.Editor editor;

	RateNowListener(Context context, SharedPreferences.Editor editor) {
		this.context = context;
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActivityHelper.openRatePage(context);
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			ActivityHelper.saveChanges(editor);
		}
		dialog.dismiss();
	}
}
