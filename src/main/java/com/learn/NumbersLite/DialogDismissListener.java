package com.learn.NumbersLite;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	final StartActivity activity;
	final Dialog dialog;


	DialogDismissListener(StartActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Only closes the dialog; no choice is recorded.
		dialog.dismiss();
	 }

}
