package com.learn.NumbersLite;

import android.app.Dialog;
import android.view.View;

class DialogAcceptListener implements View.OnClickListener {

	final StartActivity activity;
	final Dialog dialog;


	DialogAcceptListener(StartActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The dialog closes before the game listing opens.
		dialog.dismiss();
		activity.marketLauncher.openGameListing();
	}

}
