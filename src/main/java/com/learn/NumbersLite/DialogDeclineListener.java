package com.learn.NumbersLite;

import android.app.Dialog;
import android.view.View;

class DialogDeclineListener implements View.OnClickListener {

	final StartActivity activity;
	final Dialog dialog;


	DialogDeclineListener(StartActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The dialog closes before the song manager reacts to the decline.
		dialog.dismiss();
		activity.songManager.openDeveloperPage();
	}

}
