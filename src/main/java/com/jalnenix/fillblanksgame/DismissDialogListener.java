/*
 * Click handler that dismisses the Dialog given to its constructor whenever the view it is
 * attached to is clicked.
 */
package com.jalnenix.fillblanksgame;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	final Dialog dialog;
	final MediumModeActivity mediumActivity;

	DismissDialogListener(final MediumModeActivity mediumActivity, final Dialog dialog) {
		this.mediumActivity = mediumActivity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
