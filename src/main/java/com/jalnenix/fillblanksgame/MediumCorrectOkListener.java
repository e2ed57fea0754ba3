package com.jalnenix.fillblanksgame;

import android.app.Dialog;
import android.view.View;

class MediumCorrectOkListener implements View.OnClickListener {

	final MediumModeActivity activity;
	final Dialog dialog;

	MediumCorrectOkListener(MediumModeActivity middleModeActivity, Dialog dialog) {
		this.activity = middleModeActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Adds the points left after wrong taps: two wrong taps leave 1. Points then return to 3.
		activity.gameState.score += activity.gameState.points;
		activity.gameState.points = 3;

		// The score and stars update after every correct answer: a score of 11 gives
		// 1100 / 72 = 15, which is one star.
		activity.updateStars();
		activity.newRound();
	}
}
