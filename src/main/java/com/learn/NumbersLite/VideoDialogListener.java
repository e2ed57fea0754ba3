package com.learn.NumbersLite;

import android.app.Dialog;
import android.view.View;

class VideoDialogListener implements View.OnClickListener {

	final SingWithMeActivity activity;
	final Dialog dialog;

	VideoDialogListener(SingWithMeActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Both listeners are set before the URI is given, so the prepared callback cannot fire
		// before it is registered.
		dialog.dismiss();
		activity.videoView.setOnPreparedListener(activity);
		activity.videoView.setOnCompletionListener(activity);
		activity.videoView.setVideoURI(SingWithMeActivity.videoUri);
	}

}
