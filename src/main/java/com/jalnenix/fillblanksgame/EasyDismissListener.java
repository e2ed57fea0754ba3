/*
 * Closes the dialog it was built with when its view is clicked, leaving score, points and round
 * unchanged.
 */
package com.jalnenix.fillblanksgame;

import android.app.Dialog;
import android.view.View;

class EasyDismissListener implements View.OnClickListener {

	final EasyModeActivity activity;
	final Dialog dialog;

	EasyDismissListener(EasyModeActivity easyModeActivity, Dialog dialog) {
		this.activity = easyModeActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
